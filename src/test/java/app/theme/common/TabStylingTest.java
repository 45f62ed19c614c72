/*
 * Checks the tab styling helpers on Material TabLayouts built in code. TabTextStyleListener
 * recolours every custom tab on selection, and applyTabTextColors sets colour, size and indicator
 * per tab from its selection state. setTabsClickable switches the tab views' clickability and
 * applies the download colours, and updateIndicatorVisibility shows only the selected tab's
 * indicator on the creator layout. Expected values come from the same colour resources and sp
 * conversion the code uses, so they follow the device's density and font scale.
 */
package app.theme.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabStylingTest {
    /**
     * TabLayout checks its context's theme when constructed, so the views are built on AppTheme
     * rather than on the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Converts sp to pixels with the current display metrics; at a scaled density of 2, for
     * example, 14sp gives 28px.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    /** A tab view with the indicator and text1 that TabLayoutHelper styles. */
    private View indicatorTab(String text) {
        LinearLayout view = new LinearLayout(context);
        View indicator = new View(context);
        indicator.setId(R.id.indicator);
        TextView title = new TextView(context);
        title.setId(android.R.id.text1);
        title.setText(text);
        view.addView(title);
        view.addView(indicator);
        return view;
    }

    @Test
    public void selectingATabRestylesEveryTab() {
        TabLayout tabLayout = new TabLayout(context);
        // createTabView returns a TextView that serves as each tab's whole custom view, which is
        // why the casts below work.
        for (String name : new String[]{"Hot", "New", "Cute"}) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(TabViewHelper.createTabView(context, name)));
        }
        // The listener reacts only to selection changes, so it has to be registered before the tab
        // is selected.
        tabLayout.addOnTabSelectedListener(new TabTextStyleListener(tabLayout, TabViewHelper.getTextColors()));

        // The first tab added is selected automatically, so selecting index 2 fires both the
        // unselect and the select callbacks.
        tabLayout.getTabAt(2).select();

        TextView selected = (TextView) tabLayout.getTabAt(2).getCustomView();
        TextView left = (TextView) tabLayout.getTabAt(0).getCustomView();
        assertEquals("Cute", selected.getText().toString());
        assertEquals(color(R.color.tab_text_selected_color), selected.getCurrentTextColor());
        assertEquals(color(R.color.tab_text_normal_color), left.getCurrentTextColor());
        assertEquals(color(R.color.tab_text_normal_color), ((TextView) tabLayout.getTabAt(1).getCustomView()).getCurrentTextColor());
        // The listener changes only colours: selected and unselected tabs both stay at 14sp.
        assertEquals(sp(14f), selected.getTextSize(), 0.01f);
        assertEquals(sp(14f), left.getTextSize(), 0.01f);
    }

    @Test
    public void tabColoursComeFromResourcesAndOnlyTheSelectedIndicatorShows() {
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("A")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("B")));
        // A tab without a custom view; the helper has to skip it, or this call would throw.
        tabLayout.addTab(tabLayout.newTab().setText("no custom view"));
        tabLayout.getTabAt(1).select();

        // Runs after the selection, so each tab is styled from its current selected state.
        TabLayoutHelper.applyTabTextColors(tabLayout, R.color.tab_text_selected_color, R.color.tab_text_normal_color);

        View a = tabLayout.getTabAt(0).getCustomView();
        View b = tabLayout.getTabAt(1).getCustomView();
        TextView bText = b.findViewById(android.R.id.text1);
        TextView aText = a.findViewById(android.R.id.text1);
        assertEquals(color(R.color.tab_text_selected_color), bText.getCurrentTextColor());
        assertEquals(sp(14f), bText.getTextSize(), 0.01f);
        assertEquals(View.VISIBLE, b.findViewById(R.id.indicator).getVisibility());
        assertEquals(color(R.color.tab_text_normal_color), aText.getCurrentTextColor());
        // Unselected tabs drop to 12sp and hide their indicator, while the selected tab keeps
        // 14sp.
        assertEquals(sp(12f), aText.getTextSize(), 0.01f);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void setTabsClickableSetsClickabilityAndTheDownloadColours() {
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("A")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("B")));

        TabLayoutHelper.setTabsClickable(tabLayout, false, R.color.tab_text_normal_color);

        // The TabLayout's first child is its tab strip, holding one tab view per tab; clickability
        // is checked on those views, not on the custom views.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        assertFalse(strip.getChildAt(0).isClickable());
        assertFalse(strip.getChildAt(1).isClickable());
        TextView selected = tabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1);
        // Tab 0, auto-selected, takes the download selected colour from resources even though the
        // colour argument passed was the normal one.
        assertEquals(color(R.color.download_tab_selected_text_color), selected.getCurrentTextColor());
    }

    @Test
    public void creatorTabsShowOnlyTheSelectedIndicator() {
        ThemeCreatorTabLayout tabLayout = new ThemeCreatorTabLayout(context);
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("A")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(indicatorTab("B")));
        tabLayout.getTabAt(1).select();

        // Called explicitly after the selection; only the selected tab's indicator is VISIBLE, and
        // the others are INVISIBLE.
        TabLayoutHelper.updateIndicatorVisibility(tabLayout);

        assertEquals(View.INVISIBLE, tabLayout.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertEquals(View.VISIBLE, tabLayout.getTabAt(1).getCustomView().findViewById(R.id.indicator).getVisibility());
    }
}
