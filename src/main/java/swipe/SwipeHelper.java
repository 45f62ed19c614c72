/*
 * A row's drag runs through stages that share this object's fields. The touch listener picks the
 * row under a down event. Once the finger moves sideways past slop, it claims the gesture and
 * turns each move into dX. onDraw copies dX onto the row's content and shows the views behind it
 * while the content is off zero. On release a RecoverAnimation slides the content to -threshold or
 * 0, and open records the result, which close, a touch elsewhere and a detach undo. recyclerView,
 * slop and both velocities are only read here, so whoever builds this sets them.
 */
package swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes a list's rows aside, in the manner of ItemTouchHelper: a sideways drag slides a row's content view left by
 * up to its swipe threshold, showing what lies under it. Let go, the row opens fully when flung left or dragged past
 * 1/moveThreshold of the threshold, else slides back. One row is open at a time; a touch on another row, a scroll
 * or the row leaving the list closes it.
 */
public class SwipeHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {

    /** A row that can be swiped. */
    public interface SwipeableViewHolder {
        View getContentView();

        View getTextView();

        float getSwipeThreshold();
    }

    /** A row's content sliding to where it rests. */
    public final class RecoverAnimation extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder viewHolder;
        private final float to;

        RecoverAnimation(RecyclerView.ViewHolder viewHolder, float to) {
            this.viewHolder = viewHolder;
            this.to = to;
            // Listed while running; onAnimationEnd removes it.
            recoverAnimations.add(this);
            ObjectAnimator animator = ObjectAnimator.ofFloat(content(viewHolder), View.TRANSLATION_X, to);
            animator.addListener(this);
            animator.start();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            recoverAnimations.remove(this);
            // Only a slide back to 0 resets the row through the callback; an opening slide leaves
            // the content at -threshold.
            if (to == 0) {
                callback.clearView(viewHolder);
            }
        }
    }

    public final SwipeCallback callback;
    public RecyclerView recyclerView;
    public final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public VelocityTracker velocityTracker;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int slop;
    /**
     * Divides the threshold for the release test: with threshold 200 and moveThreshold 2, a drag
     * past 100 opens the row.
     */
    public int moveThreshold = 1;
    private RecyclerView.ViewHolder selected;
    private RecyclerView.ViewHolder open;
    private float startX;
    private float startY;
    /**
     * The content's translation at touch down, so dragging an open row continues from -threshold.
     */
    private float startTranslation;
    private float dX;

    public final RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                View child = list.findChildViewUnder(startX, startY);
                RecyclerView.ViewHolder holder = child == null ? null : list.getChildViewHolder(child);
                // Any touch off the open row, empty space included, only closes it: the gesture is
                // consumed and selected stays null, so onTouchEvent ignores the rest.
                if (open != null && open != holder) {
                    selected = null;
                    close();
                    return true;
                }
                selected = holder;
                dX = startTranslation = holder == null ? 0 : content(holder).getTranslationX();
            }
            velocityTracker.addMovement(event);
            // A lift before the drag is claimed drops the row, so a tap never swipes.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                selected = null;
            }
            float moved = Math.abs(event.getX() - startX);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null
                    && moved > slop && moved > Math.abs(event.getY() - startY)) {
                ((SwipeableViewHolder) selected).getTextView().cancelLongPress();
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView list, MotionEvent event) {
            velocityTracker.addMovement(event);
            if (selected == null) {
                return;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Kept in [-threshold, 0]: start 0, finger 250 left, threshold 200 gives -200; any
                // rightward drag from a closed row gives 0.
                dX = Math.max(-threshold(selected), Math.min(0, startTranslation + event.getX() - startX));
                list.invalidate();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Pixels per second, capped at maxSwipeVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
                float velocity = velocityTracker.getXVelocity();
                // With escape 500, -600 opens; 600 closes even when dragged far; 0 with dX -150,
                // threshold 200 and moveThreshold 1 closes.
                boolean opens = velocity < -swipeEscapeVelocity
                        || velocity <= swipeEscapeVelocity && -dX > threshold(selected) / moveThreshold;
                new RecoverAnimation(selected, opens ? -threshold(selected) : 0);
                open = opens ? selected : null;
                selected = null;
            }
        }
    };

    public SwipeHelper(SwipeCallback callback) {
        this.callback = callback;
    }

    /**
     * Both casts need every holder in the list to implement SwipeableViewHolder.
     */
    private static View content(RecyclerView.ViewHolder holder) {
        return ((SwipeableViewHolder) holder).getContentView();
    }

    private static float threshold(RecyclerView.ViewHolder holder) {
        return ((SwipeableViewHolder) holder).getSwipeThreshold();
    }

    /** Slides the open row back. */
    public void close() {
        if (open != null) {
            new RecoverAnimation(open, 0);
            // Cleared at once, so a second call does nothing.
            open = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (selected != null) {
            // The drag reaches the view only here, after list.invalidate requests a draw.
            content(selected).setTranslationX(dX);
        }
        // What lies under a row's content shows only while the content is slid aside.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View content = content(parent.getChildViewHolder(parent.getChildAt(i)));
            // The content's parent must be a ViewGroup; its other children are what the slide
            // uncovers.
            ViewGroup row = (ViewGroup) content.getParent();
            for (int k = 0; k < row.getChildCount(); k++) {
                if (row.getChildAt(k) != content) {
                    row.getChildAt(k).setVisibility(content.getTranslationX() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A detached open or dragged row is reset and forgotten, so it does not come back slid
        // aside; recyclerView must already be set.
        if (holder == open || holder == selected) {
            open = selected = null;
            callback.clearView(holder);
        }
    }
}
