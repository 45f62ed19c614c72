/*
 * Runs as a coroutine block that loads the redeem dialog's themes. invoke enqueues getThemeList
 * with an empty key and returns Unit at once; the reply arrives later in the callback. On success
 * each theme becomes a ThemePageItem, the loading bar hides and a new AppsAdapter is set whose tap
 * opens ThemeDetailActivity with the source "redeem". On error only the loading bar hides, so the
 * list stays empty.
 */
package app.dialog;

import android.view.View;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.ArrayList;
import java.util.List;

import bindings.RedeemDialogBinding;
import http.RequestInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the redeem dialog's apps, the server's themes, into its list; a tap on one opens its detail screen.
 */
public final class RedeemDataLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final RedeemDialogFragment fragment;

    /**
     * The completion argument is not kept; only the fragment is needed by the callback.
     */
    public RedeemDataLoader(RedeemDialogFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // enqueue does not wait for the reply, so invoke never suspends and the coroutine ends
        // before the callback runs.
        RequestManager.getInstance().getApi().getThemeList("").enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                ThemeList apps = ((ResultData<ThemeList>) response).data;
                List<Item> items = new ArrayList<>();
                // An empty answer ("data": null) leaves the list empty.
                if (apps != null) {
                    for (Theme theme : apps.themeList) {
                        items.add(new ThemePageItem(new PageItem(theme)));
                    }
                }
                // fragment.binding is read when the reply arrives, not when the request starts,
                // and is taken to be a RedeemDialogBinding at that moment.
                RedeemDialogBinding binding = (RedeemDialogBinding) fragment.binding;
                binding.loadingPB.setVisibility(View.GONE);
                // The tap lambda returns Unit because AppsAdapter takes a Kotlin function; it
                // turns the tapped row's PageItem back into an Item for the detail intent.
                binding.appsRV.setAdapter(new AppsAdapter(items, item -> {
                    fragment.startActivity(ThemeDetailActivity.intentFactory.forItem(fragment.requireContext(),
                            item.getPageItem().toItem(), "redeem", "", 0, ""));
                    return Unit.INSTANCE;
                }));
            }

            @Override
            public void onError() {
                ((RedeemDialogBinding) fragment.binding).loadingPB.setVisibility(View.GONE);
            }
        });
        return Unit.INSTANCE;
    }
}
