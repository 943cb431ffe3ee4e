/*
 * Pager adapter that builds one photo viewer fragment per entry in the photo-file array. Each
 * fragment gets the matching title and caption plus the content screen's overlay and viewer-mode
 * settings. Fragments are remembered by position through weak references, so getCachedFragment can
 * return a page's live fragment without keeping it alive. destroyItem clears the reference when
 * the page goes away.
 */
package finance.adfallback;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery35228_Content content;
    /**
     * Raw map from position to a WeakReference of the fragment; references get cleared or
     * replaced, but entries are never removed.
     */
    private Map fragmentRefs = new HashMap();

    public PhotoPagerAdapter( Gallery35228_Content content, FragmentManager fm ) {
        super( fm );
        this.content = content;
    }

    public final Fragment getCachedFragment( int position ) {
        Fragment fragment = null;
        // Null for a position never instantiated, one destroyed, or one whose fragment has been
        // collected.
        WeakReference ref = (WeakReference) fragmentRefs.get( position );
        if ( ref != null ) {
            // Get the existing fragment from the cache
            fragment = (Fragment) ref.get();
        }
        return fragment;
    }
    
    @Override
    public final void destroyItem( ViewGroup container, int position, Object object ) {
        super.destroyItem( container, position, object );
        WeakReference ref = (WeakReference) fragmentRefs.get( position );
        if ( ref != null ) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        // The array is re-read on each call, so the count follows the current resources.
        return content.getResources().getStringArray( R.array.Gallery35228_photo_files ).length;
    }

    @Override
    public final Fragment getItem( int position ) {
        Fragment fragment = null;
        Resources resources = this.content.getResources();
        if ( resources != null ) {
            String[] photoFiles = resources.getStringArray( R.array.Gallery35228_photo_files );
            String[] photoTitles = resources.getStringArray( R.array.Gallery35228_photo_titles );
            String[] photoCaptions = resources.getStringArray( R.array.Gallery35228_photo_captions );
            // Titles and captions are indexed by the same position as the files, so they need at
            // least as many entries as the file array.
            if ( ( photoFiles != null ) 
                    && ( photoTitles != null )
                    && ( photoCaptions != null ) ) {
                fragment = PhotoViewerFragment.newInstance( 
                        "Gallery35228/gallery_339761_299182_35228/" 
                            + photoFiles[ position ], 
                        photoTitles[ position ], 
                        photoCaptions[ position ],
                        content.overlayVisible,
                        content.viewerMode );
            }
        }
        // Null when the resources or one of the arrays is unavailable.
        return fragment;
    }

    @Override
    public final Object instantiateItem( ViewGroup container, int position ) {
        // The superclass can hand back a fragment it already holds without calling getItem, so
        // recording it here covers every page shown.
        Object obj = super.instantiateItem( container, position );
        if ( obj != null ) {
            final PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
            final WeakReference ref = (WeakReference) fragmentRefs.get( position );
            // The old reference is cleared before a new one replaces it for this position.
            if ( ref != null ) {
                ref.clear();
            }
            fragmentRefs.put( position, new WeakReference( 
                    fragment ) );
        }
        return obj;
    }
}
