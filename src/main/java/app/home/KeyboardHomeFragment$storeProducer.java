/*
 * Returns the ViewModelStore of whatever fragment the fragment producer gives, looked up on each
 * invoke, which scopes the view model to KeyboardHomeFragment.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * The view model store of the owner the producer gives.
 */
public final class KeyboardHomeFragment$storeProducer implements Function0<ViewModelStore> {
    private final KeyboardHomeFragment$fragmentProducer owner;

    public KeyboardHomeFragment$storeProducer(KeyboardHomeFragment$fragmentProducer owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
