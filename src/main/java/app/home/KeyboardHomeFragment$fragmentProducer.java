package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the KeyboardHomeFragment's view model: the fragment itself.
 */
public final class KeyboardHomeFragment$fragmentProducer implements Function0<Fragment> {
    private final KeyboardHomeFragment fragment;

    public KeyboardHomeFragment$fragmentProducer(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
