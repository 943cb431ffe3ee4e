/*
 * Broadcast receiver that acts only when its content screen has flagged a wallpaper change of its
 * own. It then shows a long toast saying the wallpaper was set and clears the flag through the
 * screen's static helper. Broadcasts that arrive while the flag is clear are ignored.
 */
package finance.adfallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetContentReceiver extends BroadcastReceiver {
    final Gallery35228_Content content;

    private WallpaperSetContentReceiver( Gallery35228_Content content ) {
        super();
        this.content = content;
    }

    /**
     * The byte parameter's value is never used; it only selects this package-visible constructor.
     */
    WallpaperSetContentReceiver( Gallery35228_Content content, byte marker ) {
        this( content );
    }
    
    @Override
    public final void onReceive( Context context, Intent intent ) {
        // Only respond when this screen requested the wallpaper change
        if ( content.wallpaperChangeRequested ) {
            // Inform the user
            Toast toast = Toast.makeText(
                    context,
                    R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG );
            toast.show();
            // Once the flag is cleared, later broadcasts show no toast until a new change is
            // requested.
            Gallery35228_Content.clearWallpaperChangeRequest( content );
        }
    }
}
