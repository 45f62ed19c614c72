/*
 * Describes a keyboard theme that is either built into the app or packed in a downloaded zip. own
 * makes the built-in theme with no file. load opens the zip and reads theme.json for the name and
 * three colours, returning null if anything is missing or malformed. getPreviewDrawable looks a
 * name up among the app's drawable resources when there is no file; otherwise it decodes NAME.png
 * from the zip, reopening the zip on each call.
 */
package downloaded;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import themes.ThemeItem;

/**
 * A theme package: the app's own theme (from its resources) or one downloaded into a zip of theme.json (name and
 * colours) and NAME.png drawables.
 */
public final class DownloadedTheme extends ThemeItem {
    public final String downloadPackageName;
    private final Context context;
    /**
     * Null for the app's own theme; this switches getPreviewDrawable between resources and the
     * zip.
     */
    private final File file;

    private DownloadedTheme(Context context, String title, String packageName, File file) {
        super(title, packageName);
        this.context = context;
        this.downloadPackageName = packageName;
        this.file = file;
    }

    /** The app's own theme. */
    public static DownloadedTheme own(Context context) {
        return new DownloadedTheme(context, context.getString(com.kika.modulesystem.R.string.app_name), context.getPackageName(), null);
    }

    /** The theme in the zip file, or null when the file can't be read as one. */
    public static DownloadedTheme load(Context context, String packageName, File file) {
        try (ZipFile zip = new ZipFile(file)) {
            // A missing key or a non-string value throws JSONException, and a colour string
            // Color.parseColor cannot read, unlike "#FF0000", throws IllegalArgumentException; the
            // catch turns both into null.
            JSONObject config = new JSONObject(new String(read(zip, "theme.json"), "UTF-8"));
            DownloadedTheme theme = new DownloadedTheme(context, config.getString("name"), packageName, file);
            theme.backgroundColor = Color.parseColor(config.getString("background"));
            theme.keyColor = Color.parseColor(config.getString("keyColor"));
            theme.keyTextColor = Color.parseColor(config.getString("keyTextColor"));
            return theme;
        } catch (IOException | JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A missing entry becomes an IOException, so callers handle it like an unreadable zip.
     */
    private static byte[] read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("no " + name);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public Drawable getPreviewDrawable(String name) {
        if (file == null) {
            // getIdentifier returns 0 when no drawable has this name, and that case is mapped to
            // null.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            return id == 0 ? null : ContextCompat.getDrawable(context, id);
        }
        try (ZipFile zip = new ZipFile(file)) {
            byte[] png = read(zip, name + ".png");
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(png, 0, png.length));
        } catch (IOException e) {
            return null;
        }
    }
}
