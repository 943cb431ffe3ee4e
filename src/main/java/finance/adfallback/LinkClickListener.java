/*
 * Forwards every click, from whatever view, to owner.openLink with the bound url.
 */
package finance.adfallback;

import android.view.View;

final class LinkClickListener implements View.OnClickListener
{
    final About33694 owner;
    final String url;
    
    LinkClickListener(final About33694 about, final String url) {
        this.owner = about;
        this.url = url;
    }
    
    @Override
    public final void onClick(final View v) {
        owner.openLink(url);
    }
}
