package actions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import app.theme.download.DownloadProgressDialog;
import diy.DiyThemeViewModel;
import bundles.BundleFactory;
import launcher.ActivityLauncher;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The DIY save page's preview switch shows or hides the preview's keyboard.
                DiyThemeViewModel viewModel = ((DiyThemeSaveActivity) target).getViewModel();
                viewModel.showState.setValue(!Boolean.TRUE.equals(viewModel.showState.getValue()));
                break;
            }
            case 7:
                // A tap beside the download dialog's content asks to wait for the download.
                Toast.makeText(((DownloadProgressDialog) target).requireContext(), R.string.downloading_wait, Toast.LENGTH_SHORT).show();
                break;
            case 8: {
                // The tryout's activate button opens the keyboard setup.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", BundleFactory.create());
                ActivityLauncher.launch(activity.resultLauncher, intent);
                break;
            }
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
