package finance.adfallback;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * The photo screen: the gallery's photos as pages, opened at the photo tapped in the gallery.
 */
public class Gallery35228_Content extends FragmentActivity {
    /** Whether the pages show their title and caption. */
    boolean overlayVisible = true;
    /** Handed to each page with its arguments. */
    int viewerMode;
    /** Set while a wallpaper change of this screen awaits the system's broadcast. */
    boolean wallpaperChangeRequested;
    /** Loads the photos of all pages. */
    ImageLoader imageLoader;
    private ViewPager pager;
    private PhotoPagerAdapter adapter;
    private final WallpaperSetContentReceiver receiver = new WallpaperSetContentReceiver( this, (byte) 0 );

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.gallery_35228_content );
        FallbackManager.notifyActivity( this );
        imageLoader = ImageLoader.create( this );
        adapter = new PhotoPagerAdapter( this, getSupportFragmentManager() );
        pager = (ViewPager) findViewById( R.id.pager );
        pager.setAdapter( adapter );
        pager.setCurrentItem( getIntent().getIntExtra( "index_position", 0 ) );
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

    /**
     * Hides or shows the title and caption on the pages that are alive; later pages take it from
     * overlayVisible.
     */
    void toggleOverlay() {
        overlayVisible = !overlayVisible;
        int current = pager.getCurrentItem();
        for ( int position = current - 1; position <= current + 1; position++ ) {
            PhotoViewerFragment page = (PhotoViewerFragment) adapter.getCachedFragment( position );
            if ( page != null ) {
                page.setOverlayVisible( overlayVisible );
            }
        }
    }

    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo ) {
        super.onCreateContextMenu( menu, v, menuInfo );
        menu.add( R.string.set_as_wallpaper );
    }

    @Override
    public boolean onContextItemSelected( MenuItem item ) {
        wallpaperChangeRequested = Gallery35228.setWallpaper( this, pager.getCurrentItem() );
        return true;
    }

    /**
     * Clears the request once its broadcast has been answered.
     */
    static void clearWallpaperChangeRequest( Gallery35228_Content content ) {
        content.wallpaperChangeRequested = false;
    }
}
