package com.bralerix.themecreator.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * The theme creator's tab strip: a TabLayout whose tabs are read as ThemeTabs.
 */
public class ThemeCreatorTabLayout extends TabLayout {

    public ThemeCreatorTabLayout(Context context) {
        super(context);
    }

    public ThemeCreatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tab at index with its custom view, or null past the last tab. */
    public ThemeTab getThemeTab(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : new ThemeTab(tab);
    }

    public static final class ThemeTab {
        public final View view;
        private final Tab tab;

        ThemeTab(Tab tab) {
            this.tab = tab;
            this.view = tab.getCustomView();
        }

        public boolean isSelected() {
            return tab.isSelected();
        }
    }
}
