/*
 * Runs as a coroutine block that loads the home tabs. invoke sets pageData to LOADING, enqueues
 * getHomePages and returns Unit at once. The callback then replaces HomePageProvider's shared page
 * list and sets SUCCESS, or sets ERROR and leaves the previous pages in place. The completion
 * argument is not kept.
 */
package app.home;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;

import http.RequestInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import loading.LoadState;

/**
 * Loads the home screen's tab pages from the server into HomePageProvider, reporting the load in pageData.
 */
public final class KeyboardHomeLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final KeyboardHomeViewModel viewModel;

    public KeyboardHomeLoadTask(KeyboardHomeViewModel viewModel, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LiveData.setValue must run on the main thread, so both invoke and the callbacks are
        // expected to run there.
        viewModel.pageData.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getHomePages().enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                List<HomePageProvider.Page> pages = ((ResultData<List<HomePageProvider.Page>>) response).data;
                // Clearing first makes the shared list hold only the latest reply, and it is
                // filled before SUCCESS is set, so observers reacting to SUCCESS read the new
                // pages.
                HomePageProvider.INSTANCE.pages.clear();
                HomePageProvider.INSTANCE.pages.addAll(pages);
                viewModel.pageData.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onError() {
                viewModel.pageData.setValue(LoadState.ERROR);
            }
        });
        return Unit.INSTANCE;
    }
}
