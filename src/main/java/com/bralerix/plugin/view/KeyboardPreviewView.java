package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import themes.ThemeCreator;
import themes.ThemeItem;

/**
 * A keyboard preview in a theme: the theme's background colour behind its keyboard view (R.id.keyboardView).
 * set(package) picks the theme, the applied one for an empty or unknown package; resume() shows it again, in case
 * the theme changed meanwhile.
 */
public class KeyboardPreviewView extends FrameLayout {
    private String packageName = "";

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        ThemeCreator creator = ThemeCreator.DownloadTipHolder.INSTANCE;
        ThemeItem found = packageName.isEmpty() ? null : creator.findTheme(packageName);
        ThemeItem theme = found != null ? found : creator.getAppliedTheme(getContext());
        setBackgroundColor(theme.backgroundColor);
        KeyboardView keyboard = findViewById(R.id.keyboardView);
        if (keyboard != null) {
            keyboard.setTheme(theme);
        }
    }

    public void onShow() {
        setVisibility(View.VISIBLE);
    }

    public void onHide() {
        setVisibility(View.GONE);
    }

    public void resume() {
        refresh();
    }

    /** Nothing runs while the preview is away. */
    public void pause() {
    }
}
