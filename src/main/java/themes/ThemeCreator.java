package themes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.google.gson.Gson;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import builtin.BuiltInTheme;
import cloud.CloudTheme;
import core.AppHolder;
import custom.CustomTheme;
import downloaded.DownloadedTheme;
import http.RequestInfo;
import store.OnlineTheme;

/**
 * The app's themes: its own theme, those downloaded (each kept as the file themes/PACKAGE.zip in the app's files),
 * theme apps installed on the device (local themes), and the cloud, custom and built-in themes it holds; and the
 * applied one, kept in the "themes" preferences with the custom themes made in the creator (as JSON).
 */
public final class ThemeCreator {
    private static final String KEY_APPLIED = "applied_package";
    private static final String KEY_CUSTOM = "custom_themes";

    public static final class Holder {
        public static final ThemeCreator INSTANCE = new ThemeCreator();
    }

    public static final class DownloadTipHolder {
        public static final ThemeCreator INSTANCE = Holder.INSTANCE;
    }

    /** Told when a theme download completes; none until the keyboard sets one. */
    public DownloadTipController tipController;
    private final List<CloudTheme> cloudThemes = new ArrayList<>();
    private List<CustomTheme> createdThemes;
    private final List<BuiltInTheme> builtInThemes = new ArrayList<>();

    private static Context context() {
        return AppHolder.getInstance().getContext();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("themes", Context.MODE_PRIVATE);
    }

    public File getThemeFile(String packageName) {
        return new File(new File(context().getFilesDir(), "themes"), packageName + ".zip");
    }

    public boolean isDownloaded(String packageName) {
        return getThemeFile(packageName).isFile();
    }

    public DownloadedTheme findDownloadedTheme(String packageName) {
        if (context().getPackageName().equals(packageName)) {
            return DownloadedTheme.own(context());
        }
        return isDownloaded(packageName) ? DownloadedTheme.load(context(), packageName, getThemeFile(packageName)) : null;
    }

    public CloudTheme findCloudTheme(String packageName) {
        return find(cloudThemes, packageName);
    }

    /** A theme app installed on the device, with its label and icon. */
    public ThemeItem findLocalTheme(String packageName) {
        PackageManager packageManager = context().getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            Drawable icon = packageManager.getApplicationIcon(info);
            return new ThemeItem(String.valueOf(packageManager.getApplicationLabel(info)), packageName) {
                @Override
                public Drawable getIconDrawable() {
                    return icon;
                }
            };
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public ThemeItem findBuiltInTheme(String packageName) {
        return find(builtInThemes, packageName);
    }

    public Iterable<CustomTheme> getCustomThemes() {
        return createdThemes();
    }

    private List<CustomTheme> createdThemes() {
        if (createdThemes == null) {
            CustomTheme[] saved = new Gson().fromJson(prefs().getString(KEY_CUSTOM, "[]"), CustomTheme[].class);
            createdThemes = new ArrayList<>(Arrays.asList(saved));
        }
        return createdThemes;
    }

    /** Names a theme made in the creator and adds it to the custom themes; prepare() saves them. */
    public CustomTheme createTheme(CustomTheme theme) {
        theme.packageName = "custom." + System.currentTimeMillis();
        theme.title = context().getString(R.string.diy_theme_name, createdThemes().size() + 1);
        createdThemes().add(theme);
        return theme;
    }

    public void prepare() {
        prefs().edit().putString(KEY_CUSTOM, new Gson().toJson(createdThemes())).apply();
    }

    /** Applies the theme and tells so. */
    public void showTip(ThemeItem theme) {
        applyTheme(theme);
        Toast.makeText(context(), context().getString(R.string.theme_applied, theme.title), Toast.LENGTH_SHORT).show();
    }

    public final TipHolder downloadTipHolder = new TipHolder();

    public final class TipHolder {
        /** Drops the download tip that the keyboard set. */
        public void clear() {
            tipController = null;
        }
    }

    private static <T extends ThemeItem> T find(List<T> themes, String packageName) {
        for (T theme : themes) {
            if (theme.packageName.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    /** The theme with this package, from downloaded, cloud, custom, built-in and local themes in that order. */
    public ThemeItem findTheme(String packageName) {
        ThemeItem theme = findDownloadedTheme(packageName);
        if (theme == null) theme = findCloudTheme(packageName);
        if (theme == null) theme = find(createdThemes(), packageName);
        if (theme == null) theme = findBuiltInTheme(packageName);
        if (theme == null) theme = findLocalTheme(packageName);
        return theme;
    }

    /** The applied theme; the app's own theme until another is applied. */
    public ThemeItem getAppliedTheme(Context context) {
        ThemeItem theme = findTheme(prefs().getString(KEY_APPLIED, context.getPackageName()));
        return theme != null ? theme : DownloadedTheme.own(context);
    }

    public boolean isThemeApplied(String packageName) {
        return packageName.equals(prefs().getString(KEY_APPLIED, context().getPackageName()));
    }

    public void applyTheme(ThemeItem theme) {
        prefs().edit().putString(KEY_APPLIED, theme.packageName).apply();
        notifyThemeChanged();
    }

    /** The keyboard theme panel's themes, as it last read them (loadThemes). */
    public final ArrayList<Theme> customThemes = new ArrayList<>();
    public final ArrayList<Theme> myThemes = new ArrayList<>();
    public final ArrayList<Theme> downloadedThemes = new ArrayList<>();
    private final List<OnlineTheme> onlineThemes = new ArrayList<>();
    private final List<ThemeNotifier.Listener> listeners = new ArrayList<>();
    private ThemeNotifier.Listener listener;

    /**
     * Reads, off the main thread, the custom themes, mine (the app's own and the built-in ones) and the downloaded
     * ones; the server's themes not downloaded come later as the online ones, and the listeners are told.
     */
    public List<List<Theme>> loadThemes() {
        List<Theme> mine = new ArrayList<>(builtInThemes);
        mine.add(0, DownloadedTheme.own(context()));
        List<Theme> downloaded = new ArrayList<>();
        String[] files = getThemeFile("").getParentFile().list();
        for (String file : files == null ? new String[0] : files) {
            DownloadedTheme theme = file.endsWith(".zip") ? findDownloadedTheme(file.substring(0, file.length() - 4)) : null;
            if (theme != null) {
                downloaded.add(theme);
            }
        }
        RequestManager.getInstance().getApi().getThemeList("").enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                onlineThemes.clear();
                ThemeList list = ((ResultData<ThemeList>) response).data;
                // An empty answer ("data": null) leaves no online themes.
                if (list != null) {
                    for (com.kika.kikaguide.moduleBussiness.theme.model.Theme theme : list.themeList) {
                        if (!isDownloaded(theme.pkg_name)) {
                            onlineThemes.add(new OnlineTheme(theme));
                        }
                    }
                }
                notifyThemeChanged();
            }
        });
        return Arrays.asList(new ArrayList<>(createdThemes()), mine, downloaded);
    }

    public List<OnlineTheme> getOnlineThemes() {
        return onlineThemes;
    }

    public void addListener(ThemeNotifier.Listener listener) {
        listeners.add(listener);
    }

    /** The one listener besides those added. */
    public void setListener(ThemeNotifier.Listener listener) {
        this.listener = listener;
    }

    private void notifyThemeChanged() {
        for (ThemeNotifier.Listener added : new ArrayList<>(listeners)) {
            added.onThemeChanged();
        }
        if (listener != null) {
            listener.onThemeChanged();
        }
    }

    /** The theme the keyboard shows, set when it loads the applied theme. */
    public final ThemeConfig themeConfig = new ThemeConfig();

    public static final class ThemeConfig {
        public String name;
    }

    /** The applied theme's colour of that name, else def: colorSuggested, the text colour of its menus. */
    public int getInt(String name, int def) {
        return "colorSuggested".equals(name) ? getAppliedTheme(context()).keyTextColor : def;
    }

    public int getColor(String name, int def) {
        return getInt(name, def);
    }
}
