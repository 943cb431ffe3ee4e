/*
 * Builds the about screen from two parallel string arrays: for each title it inflates a link row
 * into the about_links container and gives it a click listener bound to the url at the same index.
 * The activity also reports its creation, resume and pause to FallbackManager.
 */
package finance.adfallback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The about screen: the about text, then one line for each link.
 */
public class About33694 extends Activity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.about_33694 );
        FallbackManager.notifyActivity( this );
        LinearLayout links = (LinearLayout) findViewById( R.id.about_links );
        String[] titles = getResources().getStringArray( R.array.about_link_titles );
        String[] urls = getResources().getStringArray( R.array.about_link_urls );
        // Titles drive the loop, so urls must hold at least as many entries as titles; a shorter
        // urls array throws ArrayIndexOutOfBoundsException, and any extra urls are ignored.
        for ( int i = 0; i < titles.length; i++ ) {
            // Passing false as attachToRoot gives the row the container's layout params without
            // adding it; addView adds it once its text and listener are set.
            TextView link = (TextView) getLayoutInflater().inflate( R.layout.about_link, links, false );
            link.setText( titles[ i ] );
            link.setOnClickListener( new LinkClickListener( this, urls[ i ] ) );
            links.addView( link );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackManager.onActivityResumed( this );
    }

    @Override
    protected void onPause() {
        FallbackManager.onActivityPaused( this );
        super.onPause();
    }

    /**
     * Opens the url in the browser.
     */
    void openLink( String url ) {
        // Uri.parse does not check the string, so a url that no installed app can open makes
        // startActivity throw ActivityNotFoundException.
        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
    }
}
