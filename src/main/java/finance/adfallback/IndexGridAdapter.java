/*
 * Adapter for the gallery's thumbnail grid, with one entry per name in a string array resource and
 * thumbnails loaded through an ImageLoader. getView reuses a recycled view or inflates one sized
 * to the gallery's thumbnailSize. It tags the image view with the image path, then shows a bitmap
 * the loader returns at once. Otherwise a TagCheckingCallback sets the bitmap later, but only
 * while the tag still matches.
 */
package finance.adfallback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter extends BaseAdapter {
    final Gallery35228 gallery;
    /**
     *  Inflater to inflate the grid entries
     */
    private final LayoutInflater inflater;
    /**
     *  The shared image fetcher
     */
    private ImageLoader imageLoader = null;
    /**
     *  The array id
     */
    int photoIndexArrayId;
    /**
     *  The resources
     */
    Resources resources;
    /**
     *  The array of thumbnail file names
     */
    String[] fileNames;
    /**
     *  The context
     */
    private Context context;
    
    /**
     * The file-name array is read once here, so getCount and getView use it as it was at
     * construction.
     */
    public IndexGridAdapter( Gallery35228 gallery, Context context ) {
        super();
        this.gallery = gallery;
        photoIndexArrayId = R.array.Gallery35228_photo_index_files;
        resources = gallery.getResources();
        fileNames = resources.getStringArray( photoIndexArrayId );
        this.context = context;
        inflater = LayoutInflater.from( this.context );
        imageLoader = ImageLoader.create( this.context ); 
    }
    
    @Override
    public final int getCount() {
        return fileNames.length;
    }

    @Override
    public final Object getItem( int position ) {
        // Items carry no data object; callers work from the position alone.
        return null;
    }

    @Override
    public final long getItemId( int id ) {
        // Sequential
        return id;
    }
    
    /**
     *  Gets a view for the specified position.
     *  
     *  @param position     the position of the view to retrieve
     *  @param convertView  a view to reuse, or null
     *  @param parent       the parent
     *  @return the view
     */
    @Override
    public final View getView( int position, View convertView, ViewGroup parent ) {
        // short-circuit
        if ( position < 0 ) {
            // A negative position yields no view.
            return null;
        }
        View view = null;

        // Only newly inflated views get a holder and square thumbnailSize layout params. A convert
        // view keeps what it got when first inflated, so a change to thumbnailSize only reaches
        // new views.
        if ( convertView == null ) {
            // Inflate a new view
            if( inflater != null ) {
                view = inflater.inflate( R.layout.index_grid_entry, parent, false );
                if( view != null ) {
                    // Minimal holder
                    IndexViewHolder holder = new IndexViewHolder();
                    // Initialize
                    holder.thumbnailView = (ImageView) view.findViewById( R.id.thumbnail );
                    holder.thumbnailView.setLayoutParams( new LinearLayout.LayoutParams( 
                            gallery.thumbnailSize, 
                            gallery.thumbnailSize ) );
                    // set the tag
                    view.setTag( holder );
                }
            }
        }
        else {
            // Use the convert view
            view = convertView;
        }

        if( view != null ) {
            IndexViewHolder holder = (IndexViewHolder) view.getTag();
            
            if ( holder != null ) {
                if ( holder.thumbnailView != null ) {
                    // The folder prefix plus the name at this position serves both as the load key
                    // and as the tag the callback compares against, ignoring case.
                    String photoFile = "Gallery35228/gallery_339761_299182_35228/" 
                            + fileNames[ position ];
                    TagCheckingCallback callback = new TagCheckingCallback( 
                            holder.thumbnailView, 
                            photoFile );
                    // Set the tag
                    holder.thumbnailView.setTag( photoFile );
                    BitmapDrawable bd = imageLoader.loadBitmap( 
                            photoFile,
                            callback );
                    // A bitmap returned at once is shown now and the tag cleared, so a later
                    // callback for this path finds no String tag and leaves the view alone. When
                    // the result is null, the view keeps its current drawable until the callback
                    // sets the new one.
                    if ( bd != null ) {
                        holder.thumbnailView.setImageDrawable( bd );
                        holder.thumbnailView.setTag( null );
                    }                    
                }
                
            }
            
        }
        return view;
    }
}
