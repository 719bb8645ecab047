/*
 * Decides whether a context may still start an image load: null is rejected, and so is an activity
 * that is finishing or already destroyed.
 */
package com.veltario.glide

import android.app.Activity
import android.content.Context

fun isValidContextForGlide(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    if (context is Activity && context.isFinishingOrDestroyed()) {
        return false
    }
    return true
}

/**
 * Проверяет [Activity] на завершение или удаление
 */
fun Activity.isFinishingOrDestroyed(): Boolean {
    return isFinishing || isDestroyed
}
