/*
 * Colours the status and navigation bars through ImmersionBar, either with a given colour int or
 * with the status_bar colour resource, and lets the library switch to dark bar icons for light
 * colours.
 */
package app.theme.common;

import android.app.Activity;

import androidx.annotation.ColorInt;

import com.gyf.immersionbar.ImmersionBar;
import com.ikeyboard.theme.sad.emojis.gravity.R;

public final class StatusBarHelper {

    public static final void setStatusAndNavBarColor(Activity activity, @ColorInt int color) {
        try {
            // Exceptions from the chain are swallowed, so a failure is silent to the caller.
            ImmersionBar.with(activity).barColorInt(color).statusBarColorInt(color).navigationBarColorInt(color).statusBarDarkFont(true, 0.2F).autoStatusBarDarkModeEnable(true, 0.2F).autoNavigationBarDarkModeEnable(true, 0.2F).autoDarkModeEnable(true).navigationBarEnable(true).init();
        } catch (Exception e) {
        }
    }

    public static final void applyDefaultBarColors(Activity activity) {
        try {
            ImmersionBar.with(activity).barColor(R.color.status_bar).statusBarColor(R.color.status_bar).navigationBarColor(R.color.status_bar).statusBarDarkFont(true, 0.2F).autoStatusBarDarkModeEnable(true, 0.2F).autoNavigationBarDarkModeEnable(true, 0.2F).autoDarkModeEnable(true).navigationBarEnable(true).init();
        } catch (Exception e) {
        }
    }
}
