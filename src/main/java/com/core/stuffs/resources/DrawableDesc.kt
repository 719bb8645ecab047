/*
 * Describes a drawable without needing a Context and builds it on demand: each variant's
 * create(context) turns its source into a Drawable, whether that source is a drawable resource id,
 * a theme attribute, a ColorDesc color or a ready Drawable. The companion presets are getters, so
 * each read yields a fresh description, but as data classes equal ones still compare equal.
 */
package com.core.stuffs.resources

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.R

sealed class DrawableDesc {

    companion object {

        val bgContainer: ColorResource
            get() = ColorResource(color = ColorDesc.bgContainer)

        val bgCanvas: ColorResource
            get() = ColorResource(color = ColorDesc.bgCanvas)

        val selectableBackgroundBorderless: Attribute
            get() = Attribute(attr = R.attr.selectableItemBackgroundBorderless)

        val iconWhite: ColorResource
            get() = ColorResource(color = ColorDesc.iconWhite)

        val iconNormal: ColorResource
            get() = ColorResource(color = ColorDesc.iconNormal)
    }

    abstract fun create(context: Context): Drawable?

    data class Resource(@DrawableRes private val drawableRes: Int?) : DrawableDesc() {

        // A null resource id yields a null drawable without touching the context.
        override fun create(context: Context): Drawable? = drawableRes?.let {
            AppCompatResources.getDrawable(context, it)
        }
    }

    data class Attribute(@AttrRes private val attr: Int) : DrawableDesc() {

        override fun create(context: Context): Drawable? {
            val typedValue = TypedValue()
            // Passing true as resolveRefs follows attribute references, so resourceId holds the
            // final resource id rather than an intermediate reference.
            context.theme.resolveAttribute(attr, typedValue, true)
            return AppCompatResources.getDrawable(context, typedValue.resourceId)
        }
    }

    data class ColorResource(private val color: ColorDesc) : DrawableDesc() {

        override fun create(context: Context): Drawable {
            return ColorDrawable(color.create(context))
        }
    }

    data class Raw(private val drawable: Drawable?) : DrawableDesc() {

        override fun create(context: Context): Drawable? {
            return drawable
        }
    }
}
