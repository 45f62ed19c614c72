/*
 * A Glide bitmap transformation that rounds corners with TransformationUtils.roundedCorners at a
 * fixed pixel radius. equals, hashCode and updateDiskCacheKey depend only on that radius, so Glide
 * treats instances with the same radius as one transformation when caching.
 */
package imagetransform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners to a radius in pixels.
 */
public final class CornerTransformation extends BitmapTransformation {
    private final int radius;

    public CornerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; only the corners change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerTransformation && ((CornerTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return CornerTransformation.class.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key bytes such as "corner16" for radius 16 keep the cached results of different radii
        // apart.
        messageDigest.update(("corner" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
