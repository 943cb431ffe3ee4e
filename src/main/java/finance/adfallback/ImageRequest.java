/*
 * Record of one asset load: the path serves as both cache key and asset name, and the callback
 * receives the result.
 */
package finance.adfallback;

final class ImageRequest
{
    final ImageLoader         loader;
    final String                path;
    final BitmapCallback          callback;
    
    public ImageRequest(final ImageLoader loader, final String path, final BitmapCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
