/*
 * Shows the tryout conversation as a list of time rows: each entry in the public items list, which
 * TitleLoader fills, binds its time text into an inflated tryout_title_item row.
 */
package preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tryout conversation: its time rows.
 */
public final class TryoutAdapter extends RecyclerView.Adapter<TryoutAdapter.TitleHolder> {
    public final List<Multiple> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tryout_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        // Every item is cast to TryoutKeyboardTitle, so a Multiple of any other kind fails here
        // with a ClassCastException.
        holder.timeTV.setText(((TryoutKeyboardTitle) items.get(position)).time);
    }

    static final class TitleHolder extends RecyclerView.ViewHolder {
        final TextView timeTV;

        TitleHolder(View view) {
            super(view);
            // Looked up once per inflated row and reused on each bind.
            timeTV = view.findViewById(R.id.timeTV);
        }
    }
}
