/*
 * Resolves styled attributes from a TypedArray into drawables, colors and color state lists. Each
 * lookup reads the attribute's resource id with -1 as the missing marker and returns null when it
 * is absent, so only attributes that reference a resource resolve. Drawables and state lists are
 * loaded through AppCompatResources with the given context, and plain colors through
 * ResourcesCompat with no theme.
 */
package com.core.stuffs.compat

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc

/**
 * Converts the dimension to whole pixels, and defaultValue applies when the attribute is missing.
 */
fun TypedArray.getDimen(res: Int, defaultValue: Int): Int = getDimensionPixelSize(res, defaultValue)

fun TypedArray.getDrawableCompat(context: Context, res: Int): Drawable? {
    val id = getResourceId(res, -1)
    return if (id != -1) AppCompatResources.getDrawable(context, id) else null
}

/**
 * Wraps even a null drawable in DrawableDesc.Raw, so callers always get a non-null description.
 */
fun TypedArray.getDrawableDesc(context: Context, res: Int): DrawableDesc {
    return DrawableDesc.Raw(getDrawableCompat(context, res))
}

fun TypedArray.getColorDesc(res: Int): ColorDesc? {
    val id = getResourceId(res, -1)
    return if (id != -1)
        ColorDesc.Raw(ResourcesCompat.getColor(resources, id, null))
    else null
}

fun TypedArray.getColorStateListCompat(context: Context, res: Int): ColorStateList? {
    val id = getResourceId(res, -1)

    return if (id != -1) {
        AppCompatResources.getColorStateList(context, id)
    } else {
        null
    }
}
