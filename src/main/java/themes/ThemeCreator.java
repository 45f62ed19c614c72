package themes;

import java.io.File;

import core.AppHolder;

/**
 * The app's themes. A downloaded theme is kept as the file themes/PACKAGE.zip in the app's files.
 */
public final class ThemeCreator {

    public static final class DownloadTipHolder {
        public static final ThemeCreator INSTANCE = new ThemeCreator();
    }

    public File getThemeFile(String packageName) {
        return new File(new File(AppHolder.getInstance().getContext().getFilesDir(), "themes"), packageName + ".zip");
    }

    public boolean isDownloaded(String packageName) {
        return getThemeFile(packageName).isFile();
    }
}
