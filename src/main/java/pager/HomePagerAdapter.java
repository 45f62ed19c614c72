/*
 * Gives the home screen's ViewPager2 one fragment per provider page, and redraws the whole pager
 * each time the view model's page data reports SUCCESS.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomePageProvider;
import app.home.KeyboardHomeFragment;
import loading.LoadState;

/**
 * The home screen's pager: a theme tab for each page of the provider, refreshed when the pages have loaded.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    private final HomePageProvider provider;

    public HomePagerAdapter(KeyboardHomeFragment fragment, HomePageProvider provider) {
        super(fragment);
        this.provider = provider;
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed; LOADING and ERROR leave the tabs as they are.
        fragment.getViewModel().pageData.observe(fragment.getViewLifecycleOwner(), state -> {
            if (state == LoadState.SUCCESS) {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return provider.createPage(position);
    }

    @Override
    public int getItemCount() {
        return provider.pages.size();
    }
}
