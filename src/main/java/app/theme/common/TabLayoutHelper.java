/*
 * Restyles tabs to reflect selection: for a TabLayout it sets each custom tab view's text colour,
 * size and indicator visibility, and for a ThemeCreatorTabLayout it toggles only the indicator.
 * setTabsClickable enables or disables taps on the tab views and then re-runs the colour pass, so
 * the tabs need custom views for the restyle to take effect. Colours here are resource ids,
 * resolved through the layout's context, not colour ints.
 */
package app.theme.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;

public final class TabLayoutHelper {

    public static void applyTabTextColors(
            @NonNull TabLayout tabLayout,int selectedColor, int unselectedColor) {

        final int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                // Tabs without a custom view are skipped, as they hold no text or indicator to
                // restyle.
                if (customView == null) {
                    continue;
                }
                View indicator = customView.findViewById(R.id.indicator);
                TextView tvTabContent = tab.getCustomView().findViewById(android.R.id.text1);
                // Selected tabs get 14sp text and a visible indicator; others get 12sp text and an
                // invisible indicator that still keeps its space.
                if (tab.isSelected()) {
                    tvTabContent.setTextColor(tabLayout.getContext().getResources().getColor(selectedColor));
                    tvTabContent.setTextSize(14.0f);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    tvTabContent.setTextColor(tabLayout.getContext().getResources().getColor(unselectedColor));
                    tvTabContent.setTextSize(12.0f);
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static void updateIndicatorVisibility(@NonNull ThemeCreatorTabLayout tabLayout) {
        final int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            ThemeCreatorTabLayout.ThemeTab tab = tabLayout.getThemeTab(i);
            if (tab != null) {

                View customView = tab.view;
                if (customView == null) {
                    continue;
                }

                View indicator = customView.findViewById(R.id.indicator);
                if (tab.isSelected()) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Sets clickability on every tab view, then re-applies the colours, with unselectedColor as the
     * unselected colour resource.
     */
    public static void setTabsClickable(TabLayout tabLayout, boolean isClickable, int unselectedColor) {
        if (tabLayout == null)
            return;
        if (tabLayout.getChildAt(0) == null)
            return;


        // The first child is taken as the strip holding one view per tab; if it is not a
        // LinearLayout, clickability is left unchanged, but colours are still re-applied.
        if (tabLayout.getChildAt(0) instanceof LinearLayout) {
            LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
            for (int j = 0; j < vg.getChildCount(); j++) {
                View child = vg.getChildAt(j);
                if (child != null) {
                    child.setClickable(isClickable);
                }
            }
        }
        // The selected colour is fixed to download_tab_selected_text_color; only the unselected
        // colour comes from the caller.
        applyTabTextColors(tabLayout, R.color.download_tab_selected_text_color,unselectedColor);
    }

}
