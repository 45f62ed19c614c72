/*
 * A ThemeItem that also keeps its package name in cloudPackageName; loadPreviewDrawable forwards
 * to the inherited getPreviewDrawable.
 */
package cloud;

import android.graphics.drawable.Drawable;

import themes.ThemeItem;

/**
 * A theme kept on the server.
 */
public final class CloudTheme extends ThemeItem {
    public final String cloudPackageName;

    public CloudTheme(String title, String packageName) {
        super(title, packageName);
        this.cloudPackageName = packageName;
    }

    public Drawable loadPreviewDrawable(String name) {
        return getPreviewDrawable(name);
    }
}
