/*
 * Runs as a coroutine body whose invoke does its work at once and returns Unit, so it never
 * suspends. A non-empty thumbnail URL goes to the fragment's loadPreview with the flag. Otherwise
 * the bundled default wallpaper is decoded and handed, with the same flag, to a BitmapSetTask on
 * that task's executor.
 */
package ui.preview;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tasks.BitmapSetTask;
import utils.ResourceUtils;

/**
 * Sets a wallpaper that has no image of its own: its thumbnail when it has one, else the bundled default wallpaper.
 */
public final class LoadWallpaperTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Wallpaper wallpaper;
    private final WallpaperSetAsFragment fragment;
    private final Integer flag;

    public LoadWallpaperTask(Wallpaper wallpaper, WallpaperSetAsFragment fragment, Integer flag, Continuation<? super Unit> completion) {
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String thumbUrl = wallpaper.getThumbUrl();
        // A null URL and an empty URL both take the fallback.
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            fragment.loadPreview(thumbUrl, flag);
        } else {
            Resources resources = fragment.getResources();
            // The decode runs on the calling thread, before the task is submitted.
            BitmapSetTask.EXECUTOR.submit(new BitmapSetTask(fragment,
                    BitmapFactory.decodeResource(resources, ResourceUtils.defaultWallpaperId(resources)), flag, 1));
        }
        return Unit.INSTANCE;
    }
}
