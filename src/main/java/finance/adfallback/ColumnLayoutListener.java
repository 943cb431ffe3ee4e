/*
 * Once the grid has a size, works out the dashboard's column count and cell size from the grid
 * width and stores both on the dashboard. It then sizes the adapter's selectors and attaches the
 * adapter. The listener removes itself after the first pass that finds the grid, so this work runs
 * once.
 */
package finance.adfallback;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

final class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Dashboard_000 dashboard;

    ColumnLayoutListener( Dashboard_000 dashboard ) {
        this.dashboard = dashboard;
    }
    
    @Override
    @SuppressWarnings("deprecation") // Compatibility
    public void onGlobalLayout() {
        // The cell size and column count are only known once the grid is laid out.
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        if ( grid == null ) {
            return;
        }
        
        // Set the size
        final float scale = dashboard.getResources().getDisplayMetrics().density;
        int padding = 3;
        // Padding of 3 dp per side is converted to pixels with rounding; at density 2 that is 2 *
        // 6 = 12 px.
        int borderWidth = 2 * (int) ( padding * scale + 0.5f );
        int availableWidth = grid.getWidth() - borderWidth;
        
        int targetCellSize = availableWidth / 3;
        
        if( dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            Display display = ((WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // In landscape the cell is also limited so that three cells fit the screen height.
            targetCellSize = Math.min( targetCellSize, ( display.getHeight() - borderWidth ) / 3);
        }
        
        dashboard.cellSize = targetCellSize;
        dashboard.numColumns = availableWidth / targetCellSize;
        // Worked case: availableWidth 1000 and target 220 give 4 columns, and 4.5 < 4.545, so 5
        // columns are used.
        if (dashboard.numColumns + 0.5 < (double) availableWidth / (double) targetCellSize) {
            // Use one more, slightly smaller column rather than leave white space.
            dashboard.numColumns++;
        }
        // The cell size is recomputed from the full grid width, padding included, so the columns
        // fill it; 1012 px over 5 columns gives 202 px.
        dashboard.cellSize = grid.getWidth() / dashboard.numColumns;
        
        if ( dashboard.adapter != null ) {
            dashboard.adapter.setSelectorSize( dashboard.cellSize );
        }

        // Remove this listener.
        grid.getViewTreeObserver().removeGlobalOnLayoutListener( this );
        
        // Set layout parameters
        grid.setNumColumns( dashboard.numColumns );

        // Set the adapter
        grid.setAdapter( dashboard.adapter );
    }
}
