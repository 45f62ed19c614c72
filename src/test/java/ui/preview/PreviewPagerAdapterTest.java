/*
 * Checks that PreviewPagerAdapter reports 300 pages, builds each page from a fixed set of three
 * labels, tag backgrounds and screenshots, adds it to the container, and removes it again on
 * destroyItem.
 */
package ui.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewPagerAdapterTest {

    @Test
    public void pagesFollowPreviewPagesAndDestroyedPagesAreRemoved() {
        PreviewPagerAdapter adapter = new PreviewPagerAdapter();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(300, adapter.getCount());

        String[] labels = {"All", "WhatsApp", "Telegram"};
        int[] screenshots = {R.drawable.keyboard_preview_screenshot, R.drawable.keyboard_preview_screenshot_wa,
                R.drawable.keyboard_preview_screenshot_tg};
        int[] tags = {R.drawable.bg_keyboard_more_tag_all, R.drawable.bg_keyboard_more_tag_wa, R.drawable.bg_keyboard_more_tag_tg};
        for (int position = 0; position < 3; position++) {
            // 297 is 3 × 99; the expectations put 297 on the first entry, 298 on the second and
            // 299 on the third.
            View page = (View) adapter.instantiateItem(container, position + 297);
            TextView title = page.findViewById(R.id.titleTV);
            ImageView preview = page.findViewById(R.id.previewIV);
            assertEquals(labels[position], title.getText().toString());
            assertEquals(tags[position], shadowOf(title.getBackground()).getCreatedFromResId());
            assertEquals(screenshots[position], shadowOf(preview.getDrawable()).getCreatedFromResId());
            // instantiateItem returns the page view itself, so the view is its own key.
            assertEquals(true, adapter.isViewFromObject(page, page));
        }
        // Each instantiated page was added to the container.
        assertEquals(3, container.getChildCount());

        View first = container.getChildAt(0);
        // Destroying position 297 removes exactly the view passed in.
        adapter.destroyItem(container, 297, first);
        assertEquals(2, container.getChildCount());
        assertEquals(-1, container.indexOfChild(first));
    }
}
