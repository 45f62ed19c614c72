package app.home;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.HomePageProvider;
import app.home.KeyboardHomeFragment;
import app.theme.common.TabViewHelper;

/**
 * Gives each home tab its page's name, in the tab text view that the tab styling works on.
 */
public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public HomeTabConfigurator(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setCustomView(TabViewHelper.createTabView(fragment.requireContext(), HomePageProvider.INSTANCE.pages.get(position).name));
    }
}
