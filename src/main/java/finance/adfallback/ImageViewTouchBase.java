package finance.adfallback;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its image fitted and centred, with the user's zoom and pan kept in a matrix on top.
 */
public class ImageViewTouchBase extends ImageView {
    /** Runs the zoom and glide animations. */
    final Handler handler = new Handler();
    /** Fits the image into the view and centres it. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fitted image; a scale of 1 is fitted. */
    private final Matrix userMatrix = new Matrix();
    private final float[] values = new float[ 9 ];
    private final float maxZoom = 3.0f;
    /** An image set before the view had its size, applied on the next layout. */
    private Runnable pendingImage;

    public ImageViewTouchBase( Context context, AttributeSet attrs ) {
        super( context, attrs );
        setScaleType( ScaleType.MATRIX );
    }

    @Override
    public void setImageDrawable( Drawable drawable ) {
        setImageState( drawable, null, false );
    }

    /**
     * Shows the image fitted in the view with the transform on top (none is fitted). With animate,
     * the transform's scale is reached by an animated zoom about the centre.
     */
    public void setImageState( Drawable image, Matrix transform, boolean animate ) {
        if ( getWidth() <= 0 ) {
            pendingImage = new ZoomRunnable( this, new ImageState( image, transform ), animate );
            return;
        }
        super.setImageDrawable( image );
        fitImage();
        userMatrix.reset();
        if ( transform != null ) {
            if ( animate ) {
                transform.getValues( values );
                animateZoomTo( values[ Matrix.MSCALE_X ], getWidth() / 2f, getHeight() / 2f, 200.0f );
            }
            else {
                userMatrix.set( transform );
            }
        }
        applyMatrix();
    }

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
        super.onLayout( changed, left, top, right, bottom );
        Runnable pending = pendingImage;
        pendingImage = null;
        if ( pending != null ) {
            pending.run();
        }
        else if ( changed && getDrawable() != null ) {
            fitImage();
            applyMatrix();
        }
    }

    private void fitImage() {
        baseMatrix.reset();
        Drawable image = getDrawable();
        if ( image == null || image.getIntrinsicWidth() <= 0 || image.getIntrinsicHeight() <= 0 ) {
            return;
        }
        float w = image.getIntrinsicWidth();
        float h = image.getIntrinsicHeight();
        float fit = Math.min( getWidth() / w, getHeight() / h );
        baseMatrix.postScale( fit, fit );
        baseMatrix.postTranslate( ( getWidth() - w * fit ) / 2f, ( getHeight() - h * fit ) / 2f );
    }

    private Matrix displayMatrix() {
        Matrix display = new Matrix( baseMatrix );
        display.postConcat( userMatrix );
        return display;
    }

    private void applyMatrix() {
        setImageMatrix( displayMatrix() );
    }

    /**
     * The user's zoom: 1 when the image is fitted.
     */
    public float getScale() {
        userMatrix.getValues( values );
        return values[ Matrix.MSCALE_X ];
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Zooms to the scale about the focus, then keeps the image within the view.
     */
    public void zoomTo( float scale, float focusX, float focusY ) {
        float delta = scale / getScale();
        userMatrix.postScale( delta, delta, focusX, focusY );
        keepWithin();
    }

    /**
     * Zooms from the current scale to the given one over the duration, eased out.
     */
    public void animateZoomTo( final float scale, final float focusX, final float focusY, final float durationMs ) {
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();
        handler.post( new Runnable() {
            @Override
            public void run() {
                float currentMs = Math.min( durationMs, System.currentTimeMillis() - startTime );
                zoomTo( startScale + Easing.cubicEaseOut( currentMs, scale - startScale, durationMs ), focusX, focusY );
                if ( currentMs < durationMs ) {
                    handler.post( this );
                }
            }
        } );
    }

    /**
     * Moves the image, then keeps it within the view.
     */
    public void panBy( float dx, float dy ) {
        userMatrix.postTranslate( dx, dy );
        keepWithin();
    }

    private void keepWithin() {
        RectF center = getCenter();
        userMatrix.postTranslate( center.left, center.top );
        applyMatrix();
    }

    /**
     * Moves the image only, as each frame of a glide does.
     */
    public void translateBy( float dx, float dy ) {
        userMatrix.postTranslate( dx, dy );
        applyMatrix();
    }

    /**
     * Glides the image by the distance, after which it settles back within the view.
     */
    public void flingBy( float dx, float dy ) {
        handler.post( new CenterAnimationRunnable( this, System.currentTimeMillis(), dx, dy ) );
    }

    /**
     * The shift, in left and top, that brings the image back within the view, or centres it on an
     * axis where it is smaller than the view.
     */
    public RectF getCenter() {
        RectF center = new RectF();
        Drawable image = getDrawable();
        if ( image == null ) {
            return center;
        }
        RectF rect = new RectF( 0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight() );
        displayMatrix().mapRect( rect );
        center.left = shift( rect.left, rect.right, getWidth() );
        center.top = shift( rect.top, rect.bottom, getHeight() );
        return center;
    }

    private static float shift( float start, float end, int size ) {
        if ( end - start < size ) {
            return ( size - ( end - start ) ) / 2f - start;
        }
        if ( start > 0 ) {
            return -start;
        }
        if ( end < size ) {
            return size - end;
        }
        return 0;
    }
}
