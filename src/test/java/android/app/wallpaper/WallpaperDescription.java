/*
 * Test class-path shim: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * android-all 15 lacks, so WallpaperManager cannot load without it. It is empty on purpose.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
