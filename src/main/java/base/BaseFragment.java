package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.List;

import http.Call;

/**
 * A list fragment: shows fragment_base_list (a list in an EmptyLayout), then runs onViewCreated(View), initData and
 * loadData. Keeps its requests so that they can be canceled.
 */
public abstract class BaseFragment extends Fragment {
    private final List<Call<?>> requests = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initData();
        loadData();
    }

    public abstract void onViewCreated(@NonNull View view);

    public abstract void loadData();

    public abstract void initData();

    /** Drops what is pending; a subclass reloads what it needs. */
    public void onRefresh() {
    }

    public void addRequest(Call<?> call) {
        requests.add(call);
    }

    public void cancelRequests() {
        for (Call<?> call : requests) {
            call.cancel();
        }
    }

    public void clearRequests() {
        requests.clear();
    }
}
