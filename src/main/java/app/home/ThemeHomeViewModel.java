/*
 * Pages through one tab's themes. loadThemes asks for page loadedPages + 1 under apiKey, and the
 * loading flag keeps requests from overlapping. Each page's themes are appended as ThemePageItem
 * cards to a copy of viewState. A reply with null data marks everything loaded and stops further
 * requests. An error shows the error state but leaves allLoaded false, so a later call asks for
 * the same page again.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.ArrayList;
import java.util.List;

import http.RequestInfo;

/**
 * A theme tab's themes, the server's pages of the tab's key loaded one after another: the cards so far
 * (viewState), whether a page is loading (progressState) and whether the last load failed (errorState).
 */
public final class ThemeHomeViewModel extends ViewModel {
    /**
     * Sent as it stands with every request, empty by default, so the tab sets it before its first
     * load.
     */
    public String apiKey = "";
    public final MutableLiveData<Boolean> progressState = new MutableLiveData<>();
    public final MutableLiveData<List<Item>> viewState = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    /**
     * A read-only view of errorVisible for observers; writes go through errorVisible.
     */
    public final LiveData<Boolean> errorState = errorVisible;
    /**
     * The number of pages appended so far; the first request asks for page 1.
     */
    private int loadedPages;
    private boolean loading;
    private boolean allLoaded;

    /** Loads the next page, unless one is loading or none is left. */
    public void loadThemes() {
        // Scroll events can call this many times at the end of the list, but only one request is
        // in flight at a time, and none is sent after the end.
        if (loading || allLoaded) {
            return;
        }
        loading = true;
        progressState.setValue(true);
        // Example: after two successful pages loadedPages is 2, so this asks for page 3.
        RequestManager.getInstance().getApi().getThemeList(apiKey, loadedPages + 1).enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                loading = false;
                progressState.setValue(false);
                ThemeList page = ((ResultData<ThemeList>) response).data;
                // Null data ends paging: allLoaded stays true for the view model's life and later
                // calls return at once.
                if (page == null) {
                    allLoaded = true;
                    return;
                }
                loadedPages++;
                // A copy is set rather than the same list changed in place, so observers receive a
                // new list; 20 cards plus a page of 10 gives a list of 30.
                List<Item> items = new ArrayList<>(viewState.getValue());
                for (Theme theme : page.themeList) {
                    items.add(new ThemePageItem(new PageItem(theme)));
                }
                viewState.setValue(items);
            }

            @Override
            public void onError() {
                loading = false;
                progressState.setValue(false);
                errorVisible.setValue(true);
            }
        });
    }
}
