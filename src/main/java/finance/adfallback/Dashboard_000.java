/*
 * Sets up the start screen. Item clicks launch the activity named at the same index of
 * activity_000_classes. A global layout listener sizes the columns once the grid has a size, and a
 * LeadBolt banner is shown in ad_container. The adapter created in onCreate releases its resources
 * in onStop and reloads them in onRestart.
 */
package finance.adfallback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The start screen: a grid of the app's sections, with the ad banner below it.
 */
public class Dashboard_000 extends Activity implements AdapterView.OnItemClickListener {
    /** Set on the grid by ColumnLayoutListener once the grid is laid out. */
    SelectableDashboardAdapter adapter;
    /**
     * The cell side in pixels and the column count, both written by ColumnLayoutListener;
     * DashboardTest pins them, for example five columns of 126 on a 631-pixel-wide grid.
     */
    int cellSize;
    int numColumns;
    private final LeadBoltAdNetwork adNetwork = new LeadBoltAdNetwork();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_000 );
        FallbackManager.notifyActivity( this );
        adapter = new SelectableDashboardAdapter( this );
        GridView grid = (GridView) findViewById( R.id.gridview );
        grid.setOnItemClickListener( this );
        grid.getViewTreeObserver().addOnGlobalLayoutListener( new ColumnLayoutListener( this ) );
        // Direction.DOWN is the way the banner slides out once it has been shown; the container is
        // looked up from the layout set just above.
        adNetwork.show( this, (ViewGroup) findViewById( R.id.ad_container ), Direction.DOWN );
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

    @Override
    protected void onStop() {
        adapter.release();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.refreshResources( this );
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // The position indexes both arrays, so activity_000_classes and activity_000_titles must
        // stay in the same order and be at least as long as the grid. An unknown class name starts
        // nothing, as DashboardTest checks.
        IntentLauncher.launchActivityByName( this,
                getResources().getStringArray( R.array.activity_000_classes )[ position ],
                getResources().getStringArray( R.array.activity_000_titles )[ position ] );
    }
}
