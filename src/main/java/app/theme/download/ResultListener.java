/*
 * Fragment result listener for the detail activity. For whatever request key it is registered
 * under, it copies the dialog's "result_code_result" string into the view model's resultLiveData;
 * the value is null when the bundle lacks it.
 */
package app.theme.download;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Hands the download dialog's choice ("result_code_result") to the detail screen's view model.
 */
public final class ResultListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public ResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        activity.getViewModel().resultLiveData.setValue(result.getString("result_code_result"));
    }
}
