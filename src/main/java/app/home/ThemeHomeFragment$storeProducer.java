package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The view model store of the owner the producer gives.
 */
public final class ThemeHomeFragment$storeProducer implements Function0<ViewModelStore> {
    private final ThemeHomeFragment$fragmentProducer owner;

    public ThemeHomeFragment$storeProducer(ThemeHomeFragment$fragmentProducer owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
