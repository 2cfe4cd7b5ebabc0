/*
 * Immutable pair of a theme's package name and a wallpaper file path, both fixed at construction.
 */
package themes;

/**
 * An installed theme package and the file that its wallpaper is copied to.
 */
public final class ThemeInfo {
    public final String packageName;
    public final String wallpaperPath;

    public ThemeInfo(String packageName, String wallpaperPath) {
        this.packageName = packageName;
        this.wallpaperPath = wallpaperPath;
    }
}
