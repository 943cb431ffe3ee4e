/*
 * Broadcast receiver that, when its gallery has flagged a wallpaper change of its own, shows a
 * long toast saying the wallpaper was set and clears the flag. Broadcasts arriving while the flag
 * is clear are ignored.
 */
package finance.adfallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery35228 gallery;

    private WallpaperSetReceiver( Gallery35228 gallery ) {
        super();
        this.gallery = gallery;
    }

    /**
     * The byte parameter's value is never used; it only selects this package-visible constructor.
     */
    WallpaperSetReceiver( Gallery35228 gallery, byte marker ) {
        this( gallery );
    }
    
    @Override
    public final void onReceive( Context context, Intent intent ) {
        // Only respond when this gallery requested the wallpaper change
        if ( gallery.wallpaperChangeRequested ) {
            // Inform the user
            Toast toast = Toast.makeText(
                    context,
                    R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG );
            toast.show();
            // Once the flag is cleared, later broadcasts show nothing until a new request.
            Gallery35228.clearWallpaperChangeRequest( gallery );
        }
    }
}
