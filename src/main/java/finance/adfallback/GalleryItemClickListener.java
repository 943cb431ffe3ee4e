/*
 * When a grid item is clicked, opens the gallery's content screen at the clicked position.
 */
package finance.adfallback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery35228 gallery;

    GalleryItemClickListener( Gallery35228 gallery ) {
        this.gallery = gallery;
    }
    
    @Override
    public void onItemClick( AdapterView parent, View view, int position, long id ) {
        try {
            // Create the intent
            Class destinationActivity = Class.forName( "finance.adfallback.Gallery35228_Content" );
            Intent intent = new Intent( this.gallery, destinationActivity );
            // CLEAR_TOP closes any activities above an existing content screen in the task instead
            // of stacking another copy on top.
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            // Add the position
            intent.putExtra( "index_position", position );
            
            IntentLauncher.launchIntent( this.gallery, intent );
        }
        catch ( ClassNotFoundException e ) {            
            
        } 
    }
}
