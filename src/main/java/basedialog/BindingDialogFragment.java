package basedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog built on a view binding: createViewBinding makes it, then bindListeners and postLayout run on the new view.
 */
public abstract class BindingDialogFragment extends DialogFragment {
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        postLayout();
    }

    public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void bindListeners();

    public void postLayout() {
    }
}
