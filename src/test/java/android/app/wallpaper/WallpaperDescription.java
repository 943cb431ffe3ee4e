// Stands in for the host's class that SDK 35 lacks and Robolectric's ShadowWallpaperManager names.
package android.app.wallpaper;

public final class WallpaperDescription {
}
