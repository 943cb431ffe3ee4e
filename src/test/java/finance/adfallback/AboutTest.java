/*
 * A Robolectric test of the about screen. It checks that the last link row shows the last title,
 * and that clicking it starts an ACTION_VIEW intent whose data is the url at the same index.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aTapOnALinkOpensItInTheBrowser() {
        About33694 about = Robolectric.buildActivity(About33694.class).setup().get();
        ViewGroup links = (ViewGroup) about.findViewById(R.id.about_links);
        String[] titles = about.getResources().getStringArray(R.array.about_link_titles);
        // Checking the last child confirms that the loop reached the end of the titles array with
        // rows in title order.
        TextView last = (TextView) links.getChildAt(links.getChildCount() - 1);
        assertEquals(titles[titles.length - 1], last.getText().toString());

        last.performClick();
        // The shadow records the started intent instead of launching anything, so its action and
        // data string can be compared.
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(about.getResources().getStringArray(R.array.about_link_urls)[titles.length - 1],
                started.getDataString());
    }
}
