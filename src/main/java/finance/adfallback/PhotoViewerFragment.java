/*
 * Builds one photo page from its arguments Bundle. The title and caption go into the overlay, and
 * the photo path goes to the host activity's ImageLoader together with a callback. Each change of
 * the overlay flag is written back into the arguments, so a page recreated from them keeps its
 * last state. Clicks on the photo go to the hosting Gallery35228_Content, which must be the
 * activity for the casts to hold.
 */
package finance.adfallback;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo screen: the zoomable photo, with its title and caption in an overlay.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
    private View overlay;

    /**
     * Everything is stored in the arguments rather than in fields, so the framework can recreate
     * the fragment with the same data.
     */
    static PhotoViewerFragment newInstance( String path, String title, String caption,
            boolean overlayVisible, int viewerMode ) {
        Bundle args = new Bundle();
        args.putString( "path", path );
        args.putString( "title", title );
        args.putString( "caption", caption );
        args.putBoolean( "overlayVisible", overlayVisible );
        args.putInt( "viewerMode", viewerMode );
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        Bundle args = getArguments();
        View view = inflater.inflate( R.layout.photo_viewer, container, false );
        ( (TextView) view.findViewById( R.id.photo_title ) ).setText( args.getString( "title" ) );
        ( (TextView) view.findViewById( R.id.photo_caption ) ).setText( args.getString( "caption" ) );
        overlay = view.findViewById( R.id.photo_overlay );
        setOverlayVisible( args.getBoolean( "overlayVisible" ) );

        ImageViewTouch photo = (ImageViewTouch) view.findViewById( R.id.photo );
        String path = args.getString( "path" );
        // The view is tagged with its path before loading. If loadBitmap returns a drawable at
        // once, it is shown and the tag is cleared; otherwise the tag stays set while the
        // TagCheckingCallback built with the same path is pending.
        photo.setTag( path );
        BitmapDrawable bd = ( (Gallery35228_Content) getActivity() ).imageLoader.loadBitmap(
                path, new TagCheckingCallback( photo, path ) );
        if ( bd != null ) {
            photo.setImageDrawable( bd );
            photo.setTag( null );
        }
        photo.setOnClickListener( this );
        // Registering the photo lets a long press open the activity's context menu, which holds
        // the set-as-wallpaper item.
        getActivity().registerForContextMenu( photo );
        return view;
    }

    /**
     * A click on the photo hides or shows the overlay of every live page.
     */
    @Override
    public void onClick( View v ) {
        ( (Gallery35228_Content) getActivity() ).toggleOverlay();
    }

    void setOverlayVisible( boolean visible ) {
        getArguments().putBoolean( "overlayVisible", visible );
        // overlay is null until onCreateView has run, so an earlier call only updates the
        // argument, and onCreateView applies it later.
        if ( overlay != null ) {
            overlay.setVisibility( visible ? View.VISIBLE : View.GONE );
        }
    }
}
