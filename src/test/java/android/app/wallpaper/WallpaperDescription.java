package android.app.wallpaper;

/**
 * Robolectric 4.18.1's shadow of WallpaperManager names this Android 16 class, which the SDK 35
 * runtime lacks, so WallpaperManager fails to load under it. Its presence alone lets it load.
 */
public final class WallpaperDescription {
}
