package finance.adfallback;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo gallery: a grid of square thumbnails. A tap opens the photo, a long press offers to
 * set it as the wallpaper.
 */
public class Gallery35228 extends Activity {
    /** The asset folder of the photos and their thumbnails. */
    static final String PHOTO_FOLDER = "Gallery35228/gallery_339761_299182_35228/";
    /** The side of a square thumbnail, so that the thumbnails fill the grid's columns. */
    int thumbnailSize;
    /** Set while a wallpaper change of this screen awaits the system's broadcast. */
    boolean wallpaperChangeRequested;
    private final WallpaperSetReceiver receiver = new WallpaperSetReceiver( this, (byte) 0 );

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.gallery_35228 );
        FallbackManager.notifyActivity( this );
        thumbnailSize = getResources().getDisplayMetrics().widthPixels
                / getResources().getInteger( R.integer.gallery_columns );
        GridView grid = (GridView) findViewById( R.id.gallery_grid );
        grid.setAdapter( new IndexGridAdapter( this, this ) );
        grid.setOnItemClickListener( new GalleryItemClickListener( this ) );
        registerForContextMenu( grid );
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackManager.onActivityResumed( this );
        registerReceiver( receiver, new IntentFilter( Intent.ACTION_WALLPAPER_CHANGED ) );
    }

    @Override
    protected void onPause() {
        unregisterReceiver( receiver );
        FallbackManager.onActivityPaused( this );
        super.onPause();
    }

    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo ) {
        super.onCreateContextMenu( menu, v, menuInfo );
        menu.add( R.string.set_as_wallpaper );
    }

    @Override
    public boolean onContextItemSelected( MenuItem item ) {
        int position = ( (AdapterView.AdapterContextMenuInfo) item.getMenuInfo() ).position;
        wallpaperChangeRequested = setWallpaper( this, position );
        return true;
    }

    /**
     * Clears the request once its broadcast has been answered.
     */
    static void clearWallpaperChangeRequest( Gallery35228 gallery ) {
        gallery.wallpaperChangeRequested = false;
    }

    /**
     * Sets the photo at the position of Gallery35228_photo_files as the wallpaper.
     *
     * @return whether the photo was handed to the WallpaperManager
     */
    static boolean setWallpaper( Context context, int position ) {
        String file = context.getResources().getStringArray( R.array.Gallery35228_photo_files )[ position ];
        try {
            InputStream photo = context.getAssets().open( PHOTO_FOLDER + file );
            try {
                WallpaperManager.getInstance( context ).setStream( photo );
            }
            finally {
                photo.close();
            }
            return true;
        }
        catch ( IOException e ) {
            return false;
        }
    }
}
