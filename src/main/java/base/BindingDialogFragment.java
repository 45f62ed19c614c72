/*
 * Dialog base whose view comes from a subclass's binding: onCreateView stores what inflateBinding
 * returns in binding and gives its root to the fragment. onViewCreated then runs initViews before
 * initObservers, so both hooks can reach the views through binding.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog built on a view binding: inflateBinding makes it, then initViews and initObservers run on the new view.
 */
public abstract class BindingDialogFragment extends DialogFragment {
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateBinding must not return null, since getRoot is called on its result at once.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initObservers();
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initObservers();

    public abstract void initViews();
}
