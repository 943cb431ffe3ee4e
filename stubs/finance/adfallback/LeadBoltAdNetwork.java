// Stand-in for the LeadBolt ad SDK, which can't be had here: it shows a plain placeholder banner.
package finance.adfallback;

import android.app.Activity;
import android.view.View;

/**
 * Shows the placeholder banner of its own layout; there is nothing to fill in.
 */
final class LeadBoltAdNetwork extends AdNetwork {

    @Override
    protected int getLayoutId() {
        return R.layout.ad_banner;
    }

    @Override
    protected boolean canShow() {
        return true;
    }

    @Override
    protected boolean populateView(Activity a, View v) {
        return true;
    }
}
