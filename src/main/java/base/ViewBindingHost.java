/*
 * Fragment base whose binding lasts only as long as its view: onCreateView fills binding from
 * onCreateViewBinding, onViewCreated runs setupRecyclerView then setupViewsAndObservers, and
 * onDestroyView clears it again. Hide and show changes reach subclasses through
 * onVisibilityChanged with the flag inverted.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment built on a view binding (kept while its view lives): onCreateViewBinding makes it, then
 * setupRecyclerView and setupViewsAndObservers run. onVisibilityChanged follows the fragment being shown and hidden.
 */
public abstract class ViewBindingHost extends Fragment {
    public ViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupViewsAndObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until the next onCreateView, so code that can run between
        // those points must check it first.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged reports hidden, so the flag is flipped: hidden=false gives
        // onVisibilityChanged(true).
        onVisibilityChanged(!hidden);
    }

    public abstract ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupRecyclerView();

    public abstract void setupViewsAndObservers();

    public void onVisibilityChanged(boolean visible) {
    }
}
