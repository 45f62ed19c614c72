/*
 * Coroutine body that fetches one theme's detail for ThemeDetailViewModel; loadTheme launches it.
 * It raises progressStateLiveData, enqueues the request and returns at once. The callback later
 * fills downloadUrl, packageName and themeLiveData, or posts a message to errorLiveData, and the
 * progress flag ends false in every path. The item and completion arguments are not kept.
 */
package app.theme.download;

import android.text.TextUtils;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import core.AppHolder;
import http.RequestInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the theme with the key from the server into the view model: its theme, download URL and, when the screen
 * was given none (the item it was opened with gives one), its package name. Errors go to the view model's error.
 */
public final class LoadThemeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeTask(ThemeDetailViewModel viewModel, String key, Item item, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // With no key there is nothing to load, so the loading flag is only cleared and no error
        // is posted.
        if (TextUtils.isEmpty(key)) {
            viewModel.progressStateLiveData.setValue(false);
            return Unit.INSTANCE;
        }
        viewModel.progressStateLiveData.setValue(true);
        RequestManager.getInstance().getApi().getThemeDetail(key).enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(RequestInfo requestInfo, Object response) {
                // The response is read as a ResultData whose data is the Theme. A null response or
                // null data is reported as theme not found.
                Theme theme = response == null ? null : (Theme) ((ResultData<?>) response).data;
                if (theme == null) {
                    fail(R.string.theme_not_found);
                    return;
                }
                viewModel.downloadUrl = theme.download_url;
                // A package name already set on the view model wins over the server's.
                if (TextUtils.isEmpty(viewModel.packageName)) {
                    viewModel.packageName = theme.pkg_name;
                }
                viewModel.themeLiveData.setValue(theme);
                viewModel.progressStateLiveData.setValue(false);
            }

            @Override
            public void onError() {
                fail(R.string.server_error_text);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Shared end of both failure paths: the string resource's text goes to errorLiveData and
     * loading stops, while themeLiveData keeps its old value.
     */
    private void fail(int message) {
        viewModel.errorLiveData.setValue(AppHolder.getInstance().getContext().getString(message));
        viewModel.progressStateLiveData.setValue(false);
    }
}
