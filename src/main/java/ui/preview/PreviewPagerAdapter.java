/*
 * Supplies a ViewPager with a fixed 300 preview pages, inflating each page from detail_item when
 * it is requested and removing it when the pager destroys it. Each page's label, tag background
 * and screenshot depend on whether PreviewPages classifies the position as a WhatsApp page, a
 * Telegram page or neither. The inflated root view doubles as the page key, so identity comparison
 * is enough to match a view to its page.
 */
package ui.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import pages.PreviewPages;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends PagerAdapter {
    @Override
    public final int getCount() {
        // The count does not depend on any data, so positions run from 0 to 299.
        return 300;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // instantiateItem returns the page's root view as its key, so a view matches its key only
        // by identity.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without attaching to the container, because the root is added explicitly below
        // with full-size layout params.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.detail_item, container, false);
        int missingId = R.id.previewIV;
        ImageView previewIV = ViewBindings.findChildViewById(view, R.id.previewIV);
        if (previewIV != null) {
            missingId = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(view, R.id.titleTV);
            if (titleTV != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                // Pick the label, tag background and screenshot for this page.
                int screenshot;
                // WhatsApp is tested first, so a position that both checks accept is shown as a
                // WhatsApp page.
                if (PreviewPages.isWhatsAppPage(position)) {
                    titleTV.setText(R.string.whatsapp);
                    titleTV.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    screenshot = R.drawable.keyboard_preview_screenshot_wa;
                } else if (PreviewPages.isTelegramPage(position)) {
                    titleTV.setText(R.string.telegram);
                    titleTV.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    screenshot = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    titleTV.setText(R.string.all);
                    titleTV.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    screenshot = R.drawable.keyboard_preview_screenshot;
                }
                previewIV.setImageResource(screenshot);
                // MATCH_PARENT in both directions, so each page fills the pager.
                container.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        // missingId holds the id last looked up, so the message names the view that was missing.
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout lacking either child makes page creation fail with NullPointerException instead
        // of returning a partial page.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Removes the same root view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
