/*
 * Row holder in the theme creator's button list. A click on the button, its selection circle or
 * the retry layout logs analytics and records this holder as pending on the adapter. It then
 * either requests storage permission or calls downloadOrSelect. downloadOrSelect selects a
 * downloaded ButtonItem, or it queues a zip download whose status goes to a ButtonStatusListener
 * through ThemeDownloadManager. Binding code must set buttonItem before any click, and both
 * adapter and callback must be ThemeCreatorAdapter instances, since they are cast to it.
 */
package app.theme.creator;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.common.PermissionUtil;
import app.theme.error.ButtonEventLogger;
import app.theme.error.ThemeDownloadManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.ui.BaseActivity;
import core.AppHolder;
import creatoradapter.ThemeCreatorAdapter;
import download.DownloadFactory;
import download.DownloadTask;
import host.FragmentHost;

import java.io.File;

public final class CustomButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View buttonLayout;
    public AppCompatImageButton button;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    /**
     * Item currently bound; onClick reads its id with no null check, while downloadOrSelect
     * returns early when it is null.
     */
    public ButtonItem buttonItem;
    public ButtonSelectCallback adapter;
    public ThemeCreatorCallback callback;
    public FragmentHost permissionHost;
    public ButtonStatusListener listener;

    public CustomButtonViewHolder(View itemView,
                           ButtonSelectCallback adapter,
                           ButtonStatusListener listener,
                           FragmentHost permissionHost,
                           ThemeCreatorCallback callback) {
        super(itemView);
        this.adapter = adapter;
        this.listener = listener;
        buttonLayout = itemView.findViewById(R.id.view_custom_theme_button_item_button_layout);
        button = itemView.findViewById(R.id.view_custom_theme_button_item_button);
        button.setOnClickListener(this);
        selectedCircle = itemView.findViewById(R.id.view_custom_theme_button_item_selected_circle);
        selectedCircle.setOnClickListener(this);
        progressLayout = itemView.findViewById(R.id.view_custom_theme_button_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.view_custom_theme_button_item_retry_layout);
        retryLayout.setOnClickListener(this);
        this.permissionHost = permissionHost;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // 没有item的情况下为非法点击。
        if ("placeholder_id".equals(buttonItem.getId()))
            return;

        // 上报点击按键图标
        Context context = view.getContext();
        // The same click is reported twice, to EventLogger and to Firebase Analytics, with
        // matching layout, item and operate_type values.
        String id = buttonItem.getId();
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("id", id);
        EventLogger.logEvent("customized", "click_button_info", "event", params);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("layout", "customized");
        bundle.putString("item", "click_button_info");
        bundle.putString("operate_type", "event");
        firebaseAnalytics.logEvent(
                "click_button_info",
                bundle);

        ((ThemeCreatorAdapter) callback).pendingViewHolder = this;
        // 如果6.0以上版本，需要先检查权限，再进行下载或选择。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requires the view's context to be a BaseActivity; any other context throws
            // ClassCastException here.
            BaseActivity activity = (BaseActivity) view.getContext();
            // When a request is needed, this path ends after asking, without downloading or
            // selecting; both request calls pass request code 4.
            if (PermissionUtil.needsRequest(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionUtil.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 当权限是 willAsk 且现在还未授予权限
                if (permissionHost.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String titleValue = activity.getString(R.string.permission_rationale_write_external_storage_content,
                            activity.getString(com.kika.modulesystem.R.string.app_name));
                    activity.showPermissionRationale(titleValue, dialog -> {
                        CustomButtonViewHolder.this.permissionHost.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                    });
                } else {
                    permissionHost.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                }
                // Flat or normal items are reported as default and all others as custom;
                // downloadOrSelect applies the same rule for set_button.
                ButtonEventLogger.report(AppHolder.getInstance().getContext(), buttonItem, "check_permission", (buttonItem.isFlat() || buttonItem.isNormal()) ? "default" : "custom");
            } else {
                // Only this granted path also requires button to be non-null before acting.
                if (button != null) {
                    downloadOrSelect();
                }
            }
        } else {
            // Below Android 6.0 storage permission is granted at install time, so no runtime check
            // is made.
            downloadOrSelect();
        }
    }

    /**
     * Acts on the item's status: DOWNLOADING does nothing, DOWNLOADED selects through the adapter,
     * and any other status starts a download. For a non-null item the set_button report follows in
     * every case.
     */
    public void downloadOrSelect() {
        if (buttonItem == null)
            return;
        int status = buttonItem.getStatus();
        switch (status) {
            case ButtonItem.DOWNLOADING:
                break;
            case ButtonItem.DOWNLOADED:
                // 选择Button
                ((ThemeCreatorAdapter) adapter).selectButton(buttonItem);
                break;
            default:
                // 下载Button
                ThemeDownloadManager manager = ThemeDownloadManager.getInstance();
                ButtonItem target = buttonItem;
                ButtonStatusListener statusListener = listener;
                // The archive is named after the item id and placed in the manager's download
                // directory.
                File file = new File(manager.getDownloadDir(), target.getId() + ".zip");
                DownloadTask task = DownloadFactory.Holder.instance.createTask(target.getDownloadUrl(), file.getAbsolutePath());
                // The task reports to the manager and carries the item as its tag.
                task.setListener(manager);
                task.priority = 10;
                task.info.tag = target;
                DownloadFactory.Holder.instance.enqueue(task);
                // Storing the listener under the item id and sending it the initial status 0 both
                // happen while holding the lock on manager.listeners.
                synchronized (manager.listeners) {
                    manager.listeners.put(target.getId(), statusListener);
                    statusListener.onStatusChanged(0, target);
                }
        }
        // 增加上报
        ButtonEventLogger.report(AppHolder.getInstance().getContext(), buttonItem, "set_button", (buttonItem.isFlat() || buttonItem.isNormal()) ? "default" : "custom");
    }

    /**
     * Has no methods; the holder casts it to ThemeCreatorAdapter to select a button.
     */
    public interface ButtonSelectCallback {

    }

    /**
     * 下载Button的状态监听。
     */
    public interface ButtonStatusListener {
        void onStatusChanged(int status, ButtonItem buttonItem);
    }

    /**
     * Also empty; it is cast to ThemeCreatorAdapter to record the pending holder.
     */
    public interface ThemeCreatorCallback {

    }
}
