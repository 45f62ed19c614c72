package app.home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.LoadingBinding;

/**
 * Styles the home screen's tab strip by the app bar: the expanded drawable on the expanded colour while it is open,
 * the neon colour once it has collapsed.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = -verticalOffset >= appBarLayout.getTotalScrollRange();
        LoadingBinding binding = (LoadingBinding) fragment.binding;
        if (collapsed) {
            binding.tabLayout.setBackgroundColor(fragment.neonBgColor);
        } else {
            binding.tabLayout.setBackground(fragment.expandedTabDrawable);
        }
        appBarLayout.setBackgroundColor(collapsed ? fragment.neonBgColor : fragment.expandedBgColor);
    }
}
