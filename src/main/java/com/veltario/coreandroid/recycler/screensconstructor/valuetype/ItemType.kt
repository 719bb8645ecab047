/*
 * Lists the kinds of item content a screen element can carry: nothing, a button, an icon, an
 * avatar, meta text from a resource or a string, or a counter, each holding only its display
 * values.
 */
package com.veltario.coreandroid.recycler.screensconstructor.valuetype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle

sealed class ItemType {
    object None : ItemType()

    /**
     * Both text sources default to null, so either, both or neither may be set.
     */
    data class Button(
        @StringRes val buttonRes: Int? = null,
        val buttonText: String? = null,
    ) : ItemType()

    /**
     * Color defaults to the normal icon color but may be null, and clickability defaults to true.
     */
    data class Icon(
        @DrawableRes
        val iconRes: Int,
        val iconColor: ColorDesc? = ColorDesc.iconNormal,
        val isClickable: Boolean = true,
    ) : ItemType()

    data class Avatar(
        val avatarParams: AvatarParams,
    ) : ItemType()

    /**
     * Text appearance defaults to the tiny secondary style.
     */
    data class Meta(
        @StringRes
        val metaRes: Int,
        val textAppearanceRes: Int = R.style.Tiny_Secondary,
    ) : ItemType()

    /**
     * Holds literal text and, unlike Meta, has no style field.
     */
    data class MetaText(
        val metaText: String,
    ) : ItemType()

    data class Counter(
        val number: Int,
        val style: CounterStyle = CounterStyle.Normal24NoBg,
    ) : ItemType()
}
