package finance.adfallback;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row data comes from parallel string arrays indexed by position. Icons load on a background
 * thread and are cached by position.
 */
public class DashboardAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Inflater to inflate the row views
     */
    protected final LayoutInflater inflater;
    /**
     * The layout id of a row.
     */
    protected int rowLayoutId;
    /**
     * The id of the view that displays the thumbnail
     */
    protected int thumbnailId;
    /**
     * The id of the view that displays the title
     */
    protected int titleId;
    /**
     * The id of the view that displays the subtitle
     */
    protected int subtitleId;
    /**
     * Should the subtitle views be attempted to be displayed?
     */
    private final boolean showSubtitle;
    /**
     * The array of item titles
     */
    private String[] titles;
    /**
     * The array of item subtitles.
     */
    private String[] subtitles;
    /**
     * Styled attributes, recycled on release
     */
    private TypedArray styledAttributes;
    /**
     * Loads the icons on a background thread
     */
    private IconLoader iconLoader = null;
    /**
     * The secondary color of this app.
     */
    private int accentColor;
    
    private Bitmap placeholderBitmap = null;

    /**
     * If the Context has no Resources, titles and subtitles stay null and getCount cannot be used.
     */
    public DashboardAdapter( Context context ) {
        this.context = context;
        inflater = LayoutInflater.from( this.context );
      
        rowLayoutId = R.layout.andromo_dashboard_gallery_row;
        
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        showSubtitle = false;
        
        Resources resources = context.getResources();
        if ( resources != null ) {
            titles = resources.getStringArray( R.array.activity_000_titles );
            subtitles = resources.getStringArray( R.array.activity_000_subtitles );
            iconLoader = new IconLoader(
                    new LruDrawableCache( context ),
                    context );
            
            try {
                accentColor = resources.getColor( R.color.secondary_color );
            }
            catch( Resources.NotFoundException e ) {
                // Fallback when the color resource is missing. The same value is used when there
                // are no Resources at all.
                accentColor = -16743231;
            }
        }
        else {
            accentColor = -16743231;
        }
    }
    
    /**
     * Create a new view of the specified parent, including its holder.
     *
     * @param parent the view's parent
     * @return the new, minimal view
     */
    public View createView( ViewGroup parent ) {
        // Any of the three views may be absent from the row layout, so the holder fields may be
        // null and getView checks each one.
        View view = inflater.inflate(rowLayoutId, parent, false);
        if( view != null ) {
            // Minimal holder
            ViewHolder holder = new ViewHolder();
            
            holder.titleView = (TextView) view.findViewById(titleId);
            holder.subtitleView = (TextView) view.findViewById(subtitleId);
            holder.thumbnailView = (ImageView) view.findViewById(thumbnailId);

            // set the tag
            view.setTag(holder);
         }
        
         return view;
    }
    
    /**
     * Recycles the styled attributes array and the icons of the icon loader.
     */
    public final void release() {
        // After release the cached icons are recycled. refreshResources reloads them before the
        // adapter is used again.
        if ( styledAttributes != null ) {
            styledAttributes.recycle();
        }
        if ( iconLoader != null ) {
            iconLoader.recycleIcons();
        }
    }
    
    /**
     * Reloads the icons from the resources of the given context.
     */
    public final void refreshResources( Context context ) {
        if ( context != null && iconLoader != null ) {
            Resources resources = context.getResources();
            if ( resources != null ) {
                iconLoader.reloadIcons( resources );
            }
        }
    }

    @Override
    public int getCount() {
        // Subtitles are indexed with the same position, so that array must be at least as long as
        // titles.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object. Callers identify a row by its position alone.
        return null;
    }

    @Override
    public long getItemId(int id) {
        // Sequential
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        
        if( view == null ) {
            view = createView(parent);
        }
        
        if( view != null ) {
            // Get the holder
            ViewHolder holder = (ViewHolder) view.getTag();
            if( holder != null ) {
                if ( holder.thumbnailView != null ) {
                    // The thumbnail is tagged with its position. The tag is cleared when a cached
                    // icon is set straight away.
                    SoftImageTarget target = new SoftImageTarget( holder.thumbnailView, position );
                    // Set the holder's position
                    holder.thumbnailView.setTag( position );
                    IconLoader loader = this.iconLoader;
                    Drawable dr = null;
                    // Use the cached icon if there is one, otherwise queue a background load
                    if ( loader.cache.contains( position ) ) {
                        dr = loader.cache.get( position );
                    }
                    if ( dr == null ) {
                        IconRequest request = new IconRequest( loader, (byte) 0 );
                        request.iconId = position;
                        request.callback = target;
                        loader.requestQueue.add( request );
                        // A Thread can only be started once, so each later request starts a new
                        // one on the same runnable. Runs of the worker take turns on its lock, so a
                        // thread that has just found the queue empty can't leave this request behind.
                        if ( loader.thread.getState() == Thread.State.NEW ) {
                            loader.thread.start();
                        }
                        else {
                            loader.thread = new Thread( loader.worker );
                            loader.thread.start();
                        }
                    }
                    if ( dr != null ) {
                        holder.thumbnailView.setImageDrawable( dr );
                        holder.thumbnailView.setTag( null );
                    }
                    else {
                        // Clears the image so a reused row does not show the previous row's icon
                        // while the load is pending.
                        holder.thumbnailView.setImageBitmap( null );
                    }
                }
                
                if( holder.subtitleView != null ) {
                    String subtitle = subtitles[ position ];
                    holder.subtitleView.setText( subtitle );
                    
                    // Show/Hide based on subtitle
                    if ( showSubtitle && !subtitle.equals( "" ) ) {
                        holder.subtitleView.setVisibility( View.VISIBLE );
                    }
                    else {
                        holder.subtitleView.setVisibility( View.GONE );
                    }
                    
                }
                
                if( holder.titleView != null ) {
                    holder.titleView.setText( titles[ position ] );
                }
            }
        }
        
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Stable only because ids equal positions and the title array never changes after
        // construction.
        return true;
    }

}
