/*
 * Base for fragments whose view comes from a view binding. onCreateView keeps the binding from
 * inflateBinding and returns its root, and onViewCreated then runs initAdAndViews followed by
 * bindClickListeners, so subclasses can use binding in both.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment built on a view binding: inflateBinding makes its view; once it is created, initAdAndViews and then
 * bindClickListeners run.
 */
public abstract class BaseBindingFragment extends Fragment {
    /**
     * Set in onCreateView and null before then, so subclasses should read it only from
     * onViewCreated on.
     */
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdAndViews runs first, so the views it sets up are ready by the time
        // bindClickListeners runs.
        initAdAndViews();
        bindClickListeners();
    }

    /**
     * The root of the returned binding becomes the fragment's view.
     */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initAdAndViews();

    public abstract void bindClickListeners();
}
