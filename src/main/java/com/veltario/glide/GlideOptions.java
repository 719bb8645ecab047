/*
 * Typed variant of Glide's RequestOptions whose chained setters return this subclass instead of
 * the base type. A chain such as centerCrop().placeholder(id) therefore keeps its static type and
 * stays usable wherever a GlideOptions is expected. Each override forwards to the superclass and
 * casts the result, which relies on the base builder returning an object of this same runtime
 * class: either this instance or a copy of it. GlideRequests wraps incoming plain options into
 * this type, so options stored on that request manager are of this class.
 */
package com.veltario.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
    /**
     * CheckResult marks that the returned object must be used: once autoClone() is on, each setter
     * returns a modified copy and leaves this instance unchanged.
     */
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions)super.useAnimationPool(useAnimationPool);
    }

    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions)super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions)super.placeholder(drawable);
    }

    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions)super.placeholder(resourceId);
    }

    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions)super.error(drawable);
    }

    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions)super.error(resourceId);
    }

    @CheckResult
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Sets a fixed target size in pixels for the loaded image rather than taking the size from the
     * target view.
     */
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions)super.override(width, height);
    }

    /**
     * The key becomes part of the cache key, so changing it makes Glide treat the same model as a
     * different cache entry.
     */
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions)super.signature(key);
    }

    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions)super.set(option, value);
    }

    @CheckResult
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions)super.decode(resourceClass);
    }

    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.downsample(strategy);
    }

    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions)super.centerInside();
    }

    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions)super.circleCrop();
    }

    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    /**
     * Merges the settings of another options object into this one; values set in options override
     * those already present here.
     */
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions)super.apply(options);
    }

    /**
     * After lock(), further setter calls throw unless autoClone() has been called, which makes
     * them work on copies instead.
     */
    public GlideOptions lock() {
        return (GlideOptions)super.lock();
    }

    public GlideOptions autoClone() {
        return (GlideOptions)super.autoClone();
    }
}
