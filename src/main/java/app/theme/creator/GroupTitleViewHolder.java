/*
 * Holder for a group header row; it caches the title text view once so binding code can set its
 * text.
 */
package app.theme.creator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import base.BaseViewHolder;

public final class GroupTitleViewHolder extends BaseViewHolder {
    public AppCompatTextView titleView;

    public GroupTitleViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.tv_group_title);
    }
}
