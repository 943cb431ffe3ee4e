package finance.adfallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 *  Utility class for static methods to help with processing images prior to loading
 *  them into BitmapDrawable instances.
 */
public final class ImageUtils {
    /**
     *  The known texture limits on this device. Values of 0 or less mean unknown.
     */
    static int maxTextureWidth;
    /**
     * Set elsewhere. Values of 0 or less fall back to the requested maximum.
     */
    static int maxTextureHeight;
    
    /**
     * The largest size an image is decoded to.
     */
    private static final int REQUESTED_MAX_WIDTH = 1024;
    
    private static final int REQUESTED_MAX_HEIGHT = 1024;

    /**
     * Computes a power-of-two sample size so that the sampled image fits both the
     * requested size and the texture limits.
     *  
     *  @param options the options holding the decoded bounds of the image
     *  @param maxW the maximum allowed width
     *  @param maxH the maximum allowed height
     *  @return the sample size. Will be <code>1, 2, 4,</code> etc.
     */
    private static int computeSampleSize( BitmapFactory.Options options, int maxW, int maxH ) {
        int actualH = options.outHeight;
        int actualW = options.outWidth;
        int sampleSize = 1;
        
        // Fall back to the requested size when the texture limit is unknown
        int textureW = ( ImageUtils.maxTextureWidth > 0 ) ? ImageUtils.maxTextureWidth : REQUESTED_MAX_WIDTH;
        int textureH = ( ImageUtils.maxTextureHeight > 0 ) ? ImageUtils.maxTextureHeight : REQUESTED_MAX_HEIGHT;
        if ( REQUESTED_MAX_WIDTH > textureW ) {
            // Limit is less than what we requested
            maxW = textureW;
        }
        if ( REQUESTED_MAX_HEIGHT > textureH ) {
            // Limit is less than what we requested
            maxH = textureH;
        }
        
        // Integer division. A 3000 x 2000 image with a 1024 limit needs 4 (750 x 500). Bounds of 0
        // or less return 1.
        while ( ( actualH / sampleSize > maxH ) || ( actualW / sampleSize > maxW ) ) {
            // keep multiplying
            sampleSize *= 2;
        }
        
        return sampleSize;
    }
    
    /**
     * Decodes a Bitmap from the specified InputStream, sampled down to fit the
     * requested size and the texture limits.
     * 
     * @param is the stream of encoded data; it is reset after the bounds are read
     * @return the Bitmap if decoded successfully, or null if failed
     */
    public static Bitmap decodeSampledBitmap( InputStream is ) {
        // Instantiate bitmap factory options
        BitmapFactory.Options options = new BitmapFactory.Options();
        // We first decode the bounds
        options.inJustDecodeBounds = true;
        // Decode the bounds only; this fills in the options
        BitmapFactory.decodeStream(is, null, options);
        
        // inSampleSize must be set before the second decode, because the first pass only reads
        // bounds.
        options.inSampleSize = computeSampleSize( options, REQUESTED_MAX_WIDTH, REQUESTED_MAX_HEIGHT );

        // Must be false before decoding again, otherwise the decode returns no bitmap.
        options.inJustDecodeBounds = false;
        try {
            // The stream must be resettable to where the bounds pass began. If reset fails,
            // decoding continues from the current position.
            is.reset();
        }
        catch ( IOException e ) {
            Log.w( "ImageUtils", "Attempt to reset image stream failed: " + e );
        }
        return BitmapFactory.decodeStream( is, null, options);
    }
}
