/*
 * Restyles the text of custom tab views as a TabLayout's selection changes, using the first value
 * of each pair for the selected tab and the second for the rest. The colour pair holds colour
 * ints, while the sizes always come from TabViewHelper.textSizes, which are both 14, so only
 * colour differs. Both states set bold.
 */
package app.theme.common;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import kotlin.Pair;

public class TabTextStyleListener implements TabLayout.OnTabSelectedListener {

    public final TabLayout tabLayout;

    public final Pair<Integer, Integer> textColorPair;

    public final Pair<Float, Float> textSizePair;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView textView = customView.findViewById(R.id.tv_tab_content);
        textView.setTextSize(this.textSizePair.getFirst());
        textView.setTextColor(this.textColorPair.getFirst());
        textView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Every tab, not only the one passed in, is reset to the unselected style; the newly
        // selected tab regains its selected style when onTabSelected runs for it.
        int count = this.tabLayout.getTabCount();
        for (int i = 0; i < count; ++i) {
            TabLayout.Tab it = this.tabLayout.getTabAt(i);
            if (it != null) {
                View customView = it.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_content);
                    textView.setTextSize(this.textSizePair.getSecond());
                    textView.setTextColor(this.textColorPair.getSecond());
                    textView.setTypeface(null, Typeface.BOLD);
                }
            }
        }

    }

    public TabTextStyleListener(TabLayout tabLayout, Pair textColorPair) {
        Pair<Float, Float> textSizePair = TabViewHelper.textSizes;
        this.tabLayout = tabLayout;
        this.textColorPair = textColorPair;
        this.textSizePair = textSizePair;
    }
}
