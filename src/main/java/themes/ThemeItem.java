package themes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * A keyboard theme: its title, package and colours, and the drawables it has.
 */
public class ThemeItem extends Theme {
    public String title;
    public String packageName;
    public int backgroundColor = Color.parseColor("#ECEFF1");
    public int keyColor = Color.WHITE;
    public int keyTextColor = Color.parseColor("#212121");

    public ThemeItem(String title, String packageName) {
        this.title = title;
        this.packageName = packageName;
    }

    /** The theme's drawable of that name, or null when it has none. */
    public Drawable getPreviewDrawable(String name) {
        return null;
    }

    public Drawable getIconDrawable() {
        return null;
    }
}
