/*
 * Lets the user choose where a wallpaper should be applied and prepares the bitmap for that
 * choice. initAdAndViews shows a native ad and collects the option views, and bindClickListeners
 * routes the three option clicks to onClick. onClick turns the tapped option into a which code and
 * calls prepareBitmap. prepareBitmap hides the options and shows progress, then gets the image in
 * one of three ways: Glide through loadPreview, a coroutine task when the URL is empty, or a
 * bundled default when no wallpaper argument exists. The Glide and default paths hand the bitmap
 * to BitmapSetTask on its executor. The views list is shared state: the setup step fills it, and
 * the click and load-failure steps hide and reshow it.
 */
package ui.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperSetAsBinding;

import fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import runnables.DispatchRunnable;

import tasks.BitmapSetTask;

import utils.ResourceUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WallpaperSetAsFragment extends BaseBindingFragment implements View.OnClickListener {

    public static final CompanionHolder Companion = new CompanionHolder();

    /**
     * Holds the host context when that context implements SetAsListener; onAttach sets it, and it
     * stays null otherwise.
     */
    public SetAsListener listener;
    /**
     * The option texts and dividers that are hidden and shown together; initAdAndViews appends to
     * it without clearing it first.
     */
    public final ArrayList<View> views = new ArrayList<>();

    @Override // fragment.BaseBindingFragment
    public final void initAdAndViews() {
        ViewBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        CardView cardView = ((WallpaperSetAsBinding) binding1).adFrame;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.adFrame");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AdManager adManager = AdManager.INSTANCE;
        // Shows the native2 ad inside the adFrame card, then asks AdManager to load that placement
        // for the activity.
        adManager.showAd(cardView, "native2", null, activity);
        adManager.loadAd(activity, "native2", null);
        // The lock-screen and both options, with their dividers, are collected only on API 24 and
        // above; below that only the wallpaper option is collected and made visible.
        if (Build.VERSION.SDK_INT >= 24) {
            ArrayList<View> arrayList = this.views;
            ViewBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            arrayList.add(((WallpaperSetAsBinding) binding2).setAsWallpaperTV);
            ArrayList<View> arrayList2 = this.views;
            ViewBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            arrayList2.add(((WallpaperSetAsBinding) binding3).setAsLockscreenDivider);
            ArrayList<View> arrayList3 = this.views;
            ViewBinding binding4 = binding;
            Intrinsics.checkNotNull(binding4);
            arrayList3.add(((WallpaperSetAsBinding) binding4).setAsLockscreenTV);
            ArrayList<View> arrayList4 = this.views;
            ViewBinding binding5 = binding;
            Intrinsics.checkNotNull(binding5);
            arrayList4.add(((WallpaperSetAsBinding) binding5).setAsBothDivider);
            ArrayList<View> arrayList5 = this.views;
            ViewBinding binding6 = binding;
            Intrinsics.checkNotNull(binding6);
            arrayList5.add(((WallpaperSetAsBinding) binding6).setAsBothTV);
        } else {
            ViewBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            this.views.add(((WallpaperSetAsBinding) binding2).setAsWallpaperTV);
        }
        // Only the collected views are made visible here; any other option keeps the visibility
        // set by the layout.
        Iterator<View> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.VISIBLE);
        }
    }

    public final void loadPreview(String src, Integer which) {
        // Glide.with(this) ties the request to the fragment's lifecycle and decodes src as a
        // Bitmap for the target below.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(src);
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The fragment may already be detached when the image arrives.
                if (WallpaperSetAsFragment.this.isAdded()) {
                    // The bitmap task's own thread applies the bitmap off the main thread.
                    BitmapSetTask.EXECUTOR.submit(new BitmapSetTask(WallpaperSetAsFragment.this, bitmap, which, 1));
                }
            }

            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                // A failed download shows the options again in place of the progress bar, so one can be tapped again.
                for (View view : views) {
                    view.setVisibility(View.VISIBLE);
                }
                ((WallpaperSetAsBinding) binding).progressBar.setVisibility(View.GONE);
            }

            // The bitmap is passed on to the task rather than kept by this target, so clearing it
            // needs no action here.
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * which comes from onClick: 1 for wallpaper and 2 for lock screen on API 24+. It is null
     * for "both", and for the wallpaper option below API 24.
     */
    public final void prepareBitmap(Integer which) {
        // INVISIBLE rather than GONE keeps the options' space, so the layout does not shrink while
        // the progress bar shows.
        Iterator<View> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.INVISIBLE);
        }
        ViewBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ((WallpaperSetAsBinding) binding1).progressBar.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // Missing arguments, or a missing "wallpaper" entry, leave wallpaper null and select the
        // bundled default image below.
        Wallpaper wallpaper = arguments != null ? (Wallpaper) arguments.getParcelable("wallpaper") : null;
        if (wallpaper != null) {
            // A non-empty image URL goes through Glide; an empty one launches LoadWallpaperTask in
            // the lifecycle scope, which is cancelled when the fragment's lifecycle is destroyed.
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                loadPreview(wallpaper.getContent().getImageUrl(), which);
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadWallpaperTask(wallpaper, this, which, null));
            }
        } else {
            Resources resources = getResources();
            Resources resources2 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            // ResourceUtils picks the default drawable id from the resources, and the decode runs
            // synchronously on the calling thread.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, ResourceUtils.defaultWallpaperId(resources2));
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            // Uses the same task and constructor arguments as the Glide path, so both sources
            // apply the bitmap the same way.
            BitmapSetTask.EXECUTOR.submit(new BitmapSetTask(this, bitmap, which, 1));
        }
    }

    @Override // fragment.BaseBindingFragment
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; each required child is then looked up in order, and i
        // records the id being checked so the error can name it.
        View inflate = inflater.inflate(R.layout.wallpaper_set_as_fragment, container, false);
        int i = R.id.adFrame;
        CardView adFrame = ViewBindings.findChildViewById(inflate, R.id.adFrame);
        if (adFrame != null) {
            i = R.id.bottomSpace;
            // bottomSpace and topSpace are only checked for presence and are not stored in the
            // binding.
            if (ViewBindings.findChildViewById(inflate, R.id.bottomSpace) != null) {
                // The progress bar id comes from another package's R class, so the layout must use
                // that id for this lookup to succeed.
                i = com.mbridge.msdk.reward.R.id.progressBar;
                FrameLayout progressBar = ViewBindings.findChildViewById(inflate, com.mbridge.msdk.reward.R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(inflate, R.id.setAsBothDivider);
                    if (setAsBothDivider != null) {
                        i = R.id.setAsBothTV;
                        TextView setAsBothTV = ViewBindings.findChildViewById(inflate, R.id.setAsBothTV);
                        if (setAsBothTV != null) {
                            i = R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenDivider);
                            if (setAsLockscreenDivider != null) {
                                i = R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenTV);
                                if (setAsLockscreenTV != null) {
                                    i = R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = ViewBindings.findChildViewById(inflate, R.id.setAsWallpaperTV);
                                    if (setAsWallpaperTV != null) {
                                        i = R.id.topSpace;
                                        if (ViewBindings.findChildViewById(inflate, R.id.topSpace) != null) {
                                            i = R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(inflate, R.id.touchView);
                                            if (touchView != null) {
                                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                // Argument order must match the
                                                // WallpaperSetAsBinding constructor; the root is
                                                // cast to RelativeLayout, so the layout's root must
                                                // be one.
                                                return new WallpaperSetAsBinding(relativeLayout, adFrame, progressBar, setAsBothDivider, setAsBothTV, setAsLockscreenDivider, setAsLockscreenTV, setAsWallpaperTV, touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // fragment.BaseBindingFragment
    public final void bindClickListeners() {
        ViewBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ((WallpaperSetAsBinding) binding1).setAsWallpaperTV.setOnClickListener(this);
        ViewBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((WallpaperSetAsBinding) binding2).setAsLockscreenTV.setOnClickListener(this);
        ViewBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ((WallpaperSetAsBinding) binding3).setAsBothTV.setOnClickListener(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface leaves listener unchanged.
        if (context instanceof SetAsListener) {
            this.listener = (SetAsListener) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Posting queues the runnable on the view's message queue, so it runs after onViewCreated
        // returns rather than inside it.
        view.post(new DispatchRunnable(this, view, 9));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ViewBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // On API 24 and above, the wallpaper option passes 1 and the lock-screen option passes 2.
        // Below API 24 either option falls through to prepareBitmap(null), as the both option
        // always does.
        if (Intrinsics.areEqual(v, ((WallpaperSetAsBinding) binding1).setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= 24) {
                prepareBitmap(1);
                return;
            }
        } else {
            ViewBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            if (Intrinsics.areEqual(v, ((WallpaperSetAsBinding) binding2).setAsLockscreenTV)) {
                if (Build.VERSION.SDK_INT >= 24) {
                    prepareBitmap(2);
                    return;
                }
            } else {
                ViewBinding binding3 = binding;
                Intrinsics.checkNotNull(binding3);
                // A view other than the three options returns without preparing anything.
                if (!Intrinsics.areEqual(v, ((WallpaperSetAsBinding) binding3).setAsBothTV)) {
                    return;
                }
            }
        }
        prepareBitmap(null);
    }

    public static final class CompanionHolder { }

    /**
     * A host activity implements this to be captured as the listener in onAttach.
     */
    public interface SetAsListener {
        void onWallpaperSet(Integer flag);
    }
}
