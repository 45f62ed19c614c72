/*
 * Holds the views of the preview part of the DIY save page, which ActivityDiyThemeSaveBinding
 * nests as previewBinding. Under a LinearLayout root sit an addition frame, two dividers, four
 * icon containers, ten key tag containers, and a popup with its content frame.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the theme_preview part of activity_diy_theme_save.
 */
public final class PreviewLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A FrameLayout like most fields here, so views can be added to it or its background set.
     */
    public final FrameLayout addition;
    public final View divider1;
    public final View divider2;
    /**
     * Icon containers exist only for 4, 5, 6 and 8, so code picking one by number must skip 1 to 3
     * and 7.
     */
    public final FrameLayout iconContainer4;
    public final FrameLayout iconContainer5;
    public final FrameLayout iconContainer6;
    public final FrameLayout iconContainer8;
    /**
     * The key tag containers run 1 to 10, but keyTagContainer10 comes right after
     * keyTagContainer1, here and in the constructor. Arguments must therefore follow this order,
     * not numeric order.
     */
    public final FrameLayout keyTagContainer1;
    public final FrameLayout keyTagContainer10;
    public final FrameLayout keyTagContainer2;
    public final FrameLayout keyTagContainer3;
    public final FrameLayout keyTagContainer4;
    public final FrameLayout keyTagContainer5;
    public final FrameLayout keyTagContainer6;
    public final FrameLayout keyTagContainer7;
    public final FrameLayout keyTagContainer8;
    public final FrameLayout keyTagContainer9;
    /**
     * popup and popupContent are separate frames, stored as the last two views.
     */
    public final FrameLayout popup;
    public final FrameLayout popupContent;

    /**
     * All parameters but the root and the two dividers are FrameLayouts, so a swapped argument
     * still compiles. A caller passing the key tags as 1, 2, 3 … 10 would put the second view into
     * keyTagContainer10.
     */
    public PreviewLayoutBinding(LinearLayout rootView, FrameLayout addition, View divider1, View divider2,
                                FrameLayout iconContainer4, FrameLayout iconContainer5, FrameLayout iconContainer6,
                                FrameLayout iconContainer8, FrameLayout keyTagContainer1,
                                FrameLayout keyTagContainer10, FrameLayout keyTagContainer2,
                                FrameLayout keyTagContainer3, FrameLayout keyTagContainer4,
                                FrameLayout keyTagContainer5, FrameLayout keyTagContainer6,
                                FrameLayout keyTagContainer7, FrameLayout keyTagContainer8,
                                FrameLayout keyTagContainer9, FrameLayout popup, FrameLayout popupContent) {
        this.rootView = rootView;
        this.addition = addition;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.iconContainer4 = iconContainer4;
        this.iconContainer5 = iconContainer5;
        this.iconContainer6 = iconContainer6;
        this.iconContainer8 = iconContainer8;
        this.keyTagContainer1 = keyTagContainer1;
        this.keyTagContainer10 = keyTagContainer10;
        this.keyTagContainer2 = keyTagContainer2;
        this.keyTagContainer3 = keyTagContainer3;
        this.keyTagContainer4 = keyTagContainer4;
        this.keyTagContainer5 = keyTagContainer5;
        this.keyTagContainer6 = keyTagContainer6;
        this.keyTagContainer7 = keyTagContainer7;
        this.keyTagContainer8 = keyTagContainer8;
        this.keyTagContainer9 = keyTagContainer9;
        this.popup = popup;
        this.popupContent = popupContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root; the containers are reached through their fields.
        return rootView;
    }
}
