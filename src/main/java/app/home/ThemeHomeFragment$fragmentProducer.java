package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the ThemeHomeFragment's view model: the fragment itself.
 */
public final class ThemeHomeFragment$fragmentProducer implements Function0<Fragment> {
    private final ThemeHomeFragment fragment;

    public ThemeHomeFragment$fragmentProducer(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
