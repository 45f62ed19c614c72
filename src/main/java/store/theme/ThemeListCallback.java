/*
 * Receives the result of ThemeListFragment's theme-list request and drives the fragment's empty
 * layout and adapter. Each failure path ends in ThemeListFragment.showError, which shows the empty
 * view with a message. A successful response drops themes that are installed or already
 * downloaded, turns the rest into grid thumbnails and replaces the adapter's items. Before
 * touching the UI, the callbacks check that the fragment still has a live activity and is added.
 */
package store.theme;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;

import java.io.IOException;
import java.util.ArrayList;

import core.AppHolder;

import http.RequestInfo;

import themes.ThemeCreator;

import utils.StringUtils;

public final class ThemeListCallback extends RequestManager.Callback {

    public final ThemeListFragment fragment;

    public ThemeListCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(RequestManager.Error error, String message) {
        // The message is shown as given, and only showError's own detached/added check guards it.
        ThemeListFragment.showError(fragment, message);
    }

    @Override
    public void onNetworkError(@NonNull IOException networkError) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity() != null && fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.isDetached()) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        // getString needs an attached context, so the last check makes sure one exists before the
        // text is resolved.
        if (fragment.getContext() == null) {
            return;
        }
        String errorText = fragment.getString(R.string.server_error_text);
        ThemeListFragment.showError(fragment, errorText);
    }

    @Override
    public void onServerError(RequestInfo requestInfo, String message) {
        // The server's message is not shown, and the user always sees this fixed text.
        ThemeListFragment.showError(fragment, "Server Error!");
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object response) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity() != null && fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.isDetached()) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        // A missing request or a missing body is shown as empty data rather than as an error.
        if ((requestInfo != null ? (ResultData) requestInfo.body : null) == null) {
            String errorText = fragment.getString(R.string.empty_data);
            ThemeListFragment.showError(fragment, errorText);
            return;
        }
        ResultData<ThemeList> rsp = (ResultData<ThemeList>) requestInfo.body;
        ThemeList themeList = (rsp != null ? rsp.data : null);
        // A response whose data or theme list is null is shown as empty data too. An empty but
        // non-null list goes on and ends as an empty grid.
        if (themeList == null || themeList.themeList == null) {
            String errorText = fragment.getString(R.string.empty_data);
            ThemeListFragment.showError(fragment, errorText);
            return;
        }

        if (fragment.isDetached()) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        // Success hides the loading and empty states that loadThemes and showError may have turned
        // on.
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setContentVisible(true);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setEmptyVisible(false);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setLoadingVisible(false);
        }
        ArrayList<SingleCategoryThemeThumb> themes = new ArrayList<>();
        int i = 0;
        // Installed or already downloaded themes are dropped from the list
        for (int size = themeList.themeList.size(); i < size; i++) {
            Theme theme = themeList.themeList.get(i);
            boolean hasTheme = StringUtils.isPackageInstalled(AppHolder.getInstance().getContext(), theme.pkg_name) ||
                    ThemeCreator.DownloadTipHolder.INSTANCE.isDownloaded(theme.pkg_name);
            if (hasTheme) {
                themeList.themeList.remove(i);
                i--;
                size--;
            } else {
                String url = theme.preview;
                // The compressed preview is used when it is non-empty, and the full preview URL is
                // the fallback.
                if (!TextUtils.isEmpty(theme.previewCompress)) {
                    url = theme.previewCompress;
                }
                SingleCategoryThemeThumb thumb = new SingleCategoryThemeThumb(
                        url,
                        "GET",
                        theme.pkg_name,
                        theme.download_url,
                        theme.key,
                        theme.name,
                        i % 2 == 0
                );
                themes.add(thumb);
            }
        }
        // Without an adapter the filtered list is thrown away.
        if (fragment.adapter == null) {
            return;
        }
        // The items are replaced in full rather than appended, so a repeated load shows only the
        // latest response.
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(themes);
        fragment.adapter.notifyDataSetChanged();
    }
}
