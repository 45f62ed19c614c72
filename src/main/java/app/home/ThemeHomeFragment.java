/*
 * Shows one tab of themes as a two-column grid. The arguments supply a request key and a tab name;
 * the key is handed to ThemeHomeViewModel and loadThemes is called. Progress, view and error
 * LiveData are observed against the view lifecycle, and a retry on the status page hides the error
 * and reloads. Tapping a card opens ThemeDetailActivity and logs card_click, and each resume logs
 * tab_show with the current tab name.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import ui.ThemeItemAdapter;

import databinding.ThemeHomeBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import core.ProgressStateObserver;
import core.ViewStateObserver;
import core.ErrorStateObserver;

import base.ViewBindingHost;
import kotlin.jvm.internal.Intrinsics;
import events.EventReporter.EventParamsBuilder;
import analytics.AnalyticsTracker;
import launcher.ActivityLauncher;

public final class ThemeHomeFragment extends ViewBindingHost {

    public static final Companion Companion = new Companion();

    public final Lazy viewModel;
    /**
     * Starts empty and is replaced from the tab_name argument in setupRecyclerView; an event
     * logged before that carries an empty tab.
     */
    public String tabName;
    /**
     * Created with the fragment, so it outlives any one view. Its click callback is assigned in
     * setupViewsAndObservers.
     */
    public final ThemeItemAdapter themeAdapter;

    public ThemeHomeFragment() {
        ThemeHomeFragment$fragmentProducer fragmentProducer = new ThemeHomeFragment$fragmentProducer(this);
        // Lazy, so the view model is resolved on the first getViewModel call.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class), new ThemeHomeFragment$storeProducer(fragmentProducer), null);
        this.tabName = "";
        this.themeAdapter = new ThemeItemAdapter();
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel)this.viewModel.getValue();
    }

    @Override
    public final ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_theme_home, container, false);
        // The id of the view being looked up, reported if it is missing
        int id = R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new ThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupRecyclerView() {
        // A missing arguments bundle or a missing key yields an empty string, never null, for both
        // values.
        Bundle arguments = this.getArguments();
        String apiKey = arguments != null ? arguments.getString("request_api_key") : null;
        if (apiKey == null) {
            apiKey = "";
        }

        arguments = this.getArguments();
        String tabName = arguments != null ? arguments.getString("tab_name") : null;
        if (tabName == null) {
            tabName = "";
        }

        this.tabName = tabName;
        ThemeHomeViewModel viewModel = this.getViewModel();
        // apiKey is stored on the view model before loadThemes is called.
        viewModel.apiKey = apiKey;
        viewModel.loadThemes();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((ThemeHomeBinding)viewBinding).recyclerList;
        // Two columns, laid out vertically and not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.themeAdapter);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The instanceof check passes here, because a GridLayoutManager was just set. The span
        // count is set to 2 again, and the lookup decides how many of the two columns each item
        // takes; a size of 2 fills a whole row.
        RecyclerView.LayoutManager layoutManager = ((ThemeHomeBinding)viewBinding).recyclerList.getLayoutManager();
        GridLayoutManager gridLayoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager)layoutManager;
        } else {
            gridLayoutManager = null;
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeHomeBinding)viewBinding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    @Override
    public final void setupViewsAndObservers() {
        this.getViewModel().progressState.observe(this.getViewLifecycleOwner(), new ProgressStateObserver(this, 5));
        this.getViewModel().viewState.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 5));
        this.getViewModel().errorState.observe(this.getViewLifecycleOwner(), new ErrorStateObserver(this, 6));

        // Opens the detail screen for the tapped card with this tab's name. It then logs
        // card_click with the card title (or an empty string if it is null), an empty key and the
        // tab.
        class ThemeClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object item) {
                ThemePageItem themeItem = (ThemePageItem) item;
                Intrinsics.checkNotNullParameter(themeItem, "themeItem");
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                PageItem pageItem = themeItem.getPageItem();
                ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intent intent = intentFactory.forItem(activity, pageItem.toItem(), fragment.tabName, "more_apps", 0, "");
                // setFlags replaces any flags the factory set. With FLAG_ACTIVITY_CLEAR_TOP, if
                // the detail activity already runs in the task, the activities above it are closed
                // instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.requireActivity().startActivity(intent);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                EventParamsBuilder params = ActivityLauncher.newParams(context);
                String title = pageItem.getTitle();
                params.put("name", title == null ? "" : title);
                params.put("key", "");
                params.put("tab", fragment.tabName);
                AnalyticsTracker.trackEvent(fragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }

            ThemeClickHandler() {
                super(1);
            }
        }

        this.themeAdapter.onItemClickListener = new ThemeClickHandler();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);

        // Clears errorVisible first, then calls loadThemes again, the same load that
        // setupRecyclerView starts.
        class RetryHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeHomeViewModel viewModel = ThemeHomeFragment.this.getViewModel();
                viewModel.errorVisible.setValue(Boolean.FALSE);
                viewModel.loadThemes();
                return Unit.INSTANCE;
            }

            RetryHandler() {
                super(0);
            }
        }

        ((ThemeHomeBinding)viewBinding).statusPage.setRetryListener(new RetryHandler());
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        EventParamsBuilder params = ActivityLauncher.newParams(context);
        params.put("tab", this.tabName);
        AnalyticsTracker.trackEvent(this.requireActivity(), "keyboard_page", "tab_show", params);
    }

    public static final class Companion {
    }
}
