/*
 * Each click passes the URL given at construction to the owner's openLink, whichever view was
 * clicked.
 */
package finance.adfallback;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    final About33694 owner;
    final String url;

    AboutClickListener(About33694 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick( View view ) {
        owner.openLink( this.url );
    }
}
