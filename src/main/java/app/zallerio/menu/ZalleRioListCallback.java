/*
 * Handles the response to the popular-fonts request sent by ZalleRioMenuProvider. It drops fonts
 * whose preview matches a local font and appends the rest to the popular adapter until the item
 * list reaches 11. It then adds a "more" action if the list is at that cap and refreshes the
 * adapter. On error it shows a network toast.
 */
package app.zallerio.menu;

import android.text.TextUtils;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;
import java.util.ListIterator;

import core.CoolFontManager;

import http.RequestInfo;

import keyboard.KeyboardViewProvider;

public final class ZalleRioListCallback extends RequestManager.Callback {
    /**
     * The provider is read at response time, so its adapter field must already be set when the
     * request completes.
     */
    public final ZalleRioMenuProvider host;

    public ZalleRioListCallback(ZalleRioMenuProvider zalleRioMenuProvider) {
        this.host = zalleRioMenuProvider;
    }

    @Override
    public final void onSuccess(RequestInfo requestInfo, Object response) {
        // A response with null data is ignored without any message.
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity) ((ResultData) response).data;
        if (zalleRioEntity != null) {
            ZalleRioMenuProvider zalleRioMenuProvider = this.host;
            List<ZalleRioResouce> list = zalleRioEntity.getList();
            // Nothing changes when the adapter is missing or the list is null or empty; in that
            // case the toast shown by onError is not shown either.
            if (zalleRioMenuProvider.adapter == null || list == null || list.isEmpty()) {
                return;
            }
            List<Item> items = zalleRioMenuProvider.adapter.items;
            List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getLocalFonts();
            // Skip popular fonts whose preview is already among the local ones.
            ListIterator<ZalleRioResouce> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                ZalleRioResouce next = listIterator.next();
                if (!TextUtils.isEmpty(next.mPreview)) {
                    for (ZalleRioResouce zalleRioResouce : localFonts) {
                        if (next.mPreview.equals(zalleRioResouce.mPreview)) {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException. Fonts with an empty preview skip
                            // the comparison and are never removed.
                            listIterator.remove();
                            break;
                        }
                    }
                }
            }
            for (ZalleRioResouce font : list) {
                // The cap counts every item already in the adapter. The provider starts the list
                // with one action item, so at most 10 fonts can be added here.
                if (items.size() >= 11) {
                    break;
                }
                items.add(new ZalleRioItem(font));
            }
            // For example, 1 existing item plus 15 remaining fonts gives 1 + 10 = 11 items, and
            // the "more" action makes 12. A list that already holds 11 items gets no fonts but
            // still gains another action item.
            if (items.size() >= 11) {
                items.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
            }
            zalleRioMenuProvider.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError() {
        KeyboardViewProvider.showToast(R.string.connection_error_network);
    }
}
