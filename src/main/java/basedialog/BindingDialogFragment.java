package basedialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog built on a view binding, under other hook names: createViewBinding makes it, then bindListeners and
 * postLayout run on the new view.
 */
public abstract class BindingDialogFragment extends base.BindingDialogFragment {

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    @Override
    public void initViews() {
        bindListeners();
    }

    @Override
    public void initObservers() {
        postLayout();
    }

    public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void bindListeners();

    public void postLayout() {
    }
}
