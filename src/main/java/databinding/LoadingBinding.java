/*
 * Holds the views of the keyboard home screen. These are an app bar with a toolbar frame and a
 * more button, tabs over a ViewPager2, a keyboard preview with an apply control and stripe, a
 * background image, a DIY action and a category status page. Its root is a CoordinatorLayout, so
 * getRoot returns that type.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_keyboard_home, the home screen.
 */
public final class LoadingBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView appMore;
    public final RippleTextView applyV;
    public final AppCompatImageView bgIV;
    /**
     * A StatusPageView, the same view type as ThemeHomeBinding's statusPage.
     */
    public final StatusPageView categoryStatusView;
    public final AppCompatImageView diyFloatAction;
    public final FrameLayout stripeView;
    public final TabLayout tabLayout;
    /**
     * A plain FrameLayout here, unlike the TryToolBarLayout toolbar of ActivityTryoutBinding.
     */
    public final FrameLayout toolBar;
    public final ViewPager2 viewPager2;

    /**
     * Three AppCompatImageView parameters (appMore, bgIV, diyFloatAction) are split by other
     * types, so mixing them up still compiles; keep the order of the fields.
     */
    public LoadingBinding(CoordinatorLayout rootView, KeyboardPreviewView keyboardContainer,
                          AppBarLayout appActionBar, AppCompatImageView appMore, RippleTextView applyV,
                          AppCompatImageView bgIV, StatusPageView categoryStatusView,
                          AppCompatImageView diyFloatAction, FrameLayout stripeView, TabLayout tabLayout,
                          FrameLayout toolBar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.categoryStatusView = categoryStatusView;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
