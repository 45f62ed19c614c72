/*
 * Custom horizontal toolbar that inflates its own layout holding a back arrow, a logo image and a
 * title, and fills the logo and title for a theme given by package name. showTheme checks the host
 * app's own package first, then asks ThemeCreator for a downloaded, cloud, local and then built-in
 * theme, stopping at the first match. An empty package name instead shows the currently applied
 * theme through loadCurrentThemeIcon. Clicks on the back arrow are forwarded to
 * navigationListener, which callers set after construction.
 */
package com.bralerix.ui.tryout;

import themes.ThemeCreator;
import themes.ThemeItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cloud.CloudTheme;

import com.kika.modulesystem.R;

import downloaded.DownloadedTheme;
import utils.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TryToolBarLayout extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    public AppCompatImageView logoImage;
    public AppCompatTextView titleView;
    public AppCompatImageView backButton;
    /**
     * Stays null until setNavigationListener is called; until then a back-arrow click does
     * nothing.
     */
    public Function0<Unit> navigationListener;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(com.ikeyboard.theme.sad.emojis.gravity.R.layout.tryout_toolbar_layout, this, true);
        backButton = this.findViewById(com.ikeyboard.theme.sad.emojis.gravity.R.id.ivBack);
        logoImage = this.findViewById(com.ikeyboard.theme.sad.emojis.gravity.R.id.ivThemeLogo);
        titleView = this.findViewById(com.ikeyboard.theme.sad.emojis.gravity.R.id.tvTitle);
        // The listener reads the field at click time, so a navigation listener set after
        // construction still takes effect.
        backButton.setOnClickListener(v -> {
            if (navigationListener != null) {
                navigationListener.invoke();
            }
        });
        int logoSize = getResources().getDimensionPixelSize(com.ikeyboard.theme.sad.emojis.gravity.R.dimen.tryout_toolbar_logo_size);
    }

    public final Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Returns whatever title was last set: an empty string when setTitle received null, and the
     * layout's initial text if showTheme has not run yet.
     */
    public final String getThemeName() {
        return titleView.getText().toString();
    }

    /**
     * themePackageName must be non-null because isEmpty is called on it directly.
     */
    public final void showTheme(String themePackageName) {
        if (themePackageName.isEmpty()) {
            loadCurrentThemeIcon();
            return;
        }
        // The host app's own package gets the app name and bundled icon without any ThemeCreator
        // lookup.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoImage.setImageResource(com.ikeyboard.theme.sad.emojis.gravity.R.drawable.ic_icon);
            return;
        }
        ThemeCreator creator = ThemeCreator.DownloadTipHolder.INSTANCE;
        DownloadedTheme theme = creator.findDownloadedTheme(themePackageName);
        if (theme != null) {
            setTitle(theme.title);
            setIconDrawable(theme.getPreviewDrawable("keyboard_preview"));
            return;
        }
        // Cloud themes are only consulted when no downloaded theme matches, so a package present
        // in both sources shows the downloaded title and preview.
        CloudTheme cloudTheme = creator.findCloudTheme(themePackageName);
        if (cloudTheme != null) {
            setTitle(cloudTheme.title);
            setIconDrawable(cloudTheme.loadPreviewDrawable("keyboard_preview"));
            return;
        }
        ThemeItem localTheme = creator.findLocalTheme(themePackageName);
        if (localTheme != null) {
            setTitle(localTheme.title);
            setIconDrawable(localTheme.getIconDrawable());
            return;
        }
        ThemeItem builtInTheme = creator.findBuiltInTheme(themePackageName);
        // If no source matches, nothing is set and the title and logo keep their previous content.
        if (builtInTheme != null) {
            setTitle(builtInTheme.title);
            setIconDrawable(builtInTheme.getIconDrawable());
        }
    }

    /**
     * The title is always replaced when a theme is applied; the icon is the bundled icon for the
     * app's own downloaded package, else the "keyboard_preview" drawable, else the theme icon, and
     * the logo is hidden if all three are null.
     */
    public final void loadCurrentThemeIcon() {
        ThemeCreator creator = ThemeCreator.DownloadTipHolder.INSTANCE;
        ThemeItem newTheme = creator.getAppliedTheme(getContext());
        // With no applied theme the method returns before touching the title or logo.
        if (newTheme == null) {
            return;
        }
        String appliedThemePackageName = newTheme.packageName;
        String title = newTheme.title;
        Drawable iconDrawable = null;
        // Only a DownloadedTheme whose package equals the running app's package gets the app name
        // and bundled icon.
        if (newTheme instanceof DownloadedTheme && getContext().getPackageName().equals(appliedThemePackageName)) {
            title = getContext().getString(R.string.app_name);
            iconDrawable = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.sad.emojis.gravity.R.drawable.ic_icon);
        }
        setTitle(title);
        if (iconDrawable == null) {
            iconDrawable = newTheme.getPreviewDrawable("keyboard_preview");
        }
        if (iconDrawable == null) {
            iconDrawable = newTheme.getIconDrawable();
        }
        if (iconDrawable != null) {
            logoImage.setImageDrawable(iconDrawable);
        } else {
            AppUtils.hide(logoImage);
        }
    }

    /**
     * Null is turned into an empty string so getThemeName never needs to handle a null title.
     */
    private void setTitle(CharSequence title) {
        titleView.setText(title == null ? "" : title);
    }

    /**
     * A null drawable is not set on the view; the view is passed to AppUtils.hide instead.
     */
    private void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            logoImage.setImageDrawable(drawable);
        } else {
            AppUtils.hide(logoImage);
        }
    }
}
