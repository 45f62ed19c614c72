package android.app.wallpaper;

/**
 * An API 36 class that Robolectric's WallpaperManager shadow names; the SDK 35 jar the tests run on lacks it, so
 * the shadow could not load without this empty one.
 */
public final class WallpaperDescription {
}
