/*
 * A coroutine body that copies the tryout view model's conversation rows into the activity's
 * adapter and redraws the list, setting progressState to true before the copy and false after.
 */
package preview;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the tryout screen's conversation rows into its list, marking the load in the progress state.
 */
public final class TitleLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    /**
     * The completion continuation is not kept; the body needs only the activity.
     */
    public TitleLoader(TryoutKeyboardActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TryoutViewModel viewModel = activity.getViewModel();
        viewModel.progressState.setValue(true);
        List<com.bralerix.data.model.Multiple> titles = viewModel.titles.getValue();
        // Cleared before adding, so rows never pile up over repeated loads; a null title list
        // leaves the list empty.
        activity.adapter.items.clear();
        if (titles != null) {
            activity.adapter.items.addAll(titles);
        }
        activity.adapter.notifyDataSetChanged();
        viewModel.progressState.setValue(false);
        return Unit.INSTANCE;
    }
}
