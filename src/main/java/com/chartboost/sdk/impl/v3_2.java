package com.chartboost.sdk.impl;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.HomePageProvider;
import app.home.KeyboardHomeFragment;
import app.theme.common.TabViewHelper;

/**
 * Gives each home tab its page's name, in the tab text view that the tab styling works on.
 */
public final class v3_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardHomeFragment fragment;

    public v3_2(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setCustomView(TabViewHelper.createTabView(fragment.requireContext(), HomePageProvider.INSTANCE.pages.get(position).name));
    }
}
