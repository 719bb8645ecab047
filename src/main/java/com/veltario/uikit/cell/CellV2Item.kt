/*
 * Models the content a cell slot can hold as a closed set of types: plain descriptor-based items,
 * plus IconRes, ImageBoxRes and MetaRes, which hold Android resource ids and turn into Icon,
 * ImageBox and Meta through their converters. Only MetaRes needs a Context, because its string is
 * looked up at conversion time and not stored. The class is sealed, so a when expression over it
 * must cover every subtype, and adding one forces each such when to be updated.
 */
package com.veltario.uikit.cell

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.internal.TouchTarget
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.label.LabelStyle
import com.veltario.uikit.loader.LoaderStyle

sealed class CellV2Item {

    object None : CellV2Item()
    
    class Icon(
            val drawableDesc: DrawableDesc? = null,
            val tintDesc: ColorDesc? = null,
            val touchTarget: TouchTarget = TouchTarget.NONE
    ) : CellV2Item()

    class IconRes(
            @DrawableRes
            private val resId: Int? = null,
            private val tintDesc: ColorDesc? = null,
            val touchTarget: TouchTarget = TouchTarget.NONE
    ) : CellV2Item() {

        /**
         * Wraps the stored resource id in DrawableDesc.Resource and carries the tint and touch
         * target over unchanged, giving an Icon that is described by descriptors.
         */
        fun toIcon(): Icon =
                Icon(
                        DrawableDesc.Resource(this.resId),
                        this.tintDesc,
                        this.touchTarget
                )
    }

    class ImageBox(
            val drawableDesc: DrawableDesc? = null,
            val tintDesc: ColorDesc? = null
    ) : CellV2Item()

    class ImageBoxRes(
            @DrawableRes
            private val resId: Int? = null,
            private val tintDesc: ColorDesc? = null
    ) : CellV2Item() {

        /**
         * Same conversion as toIcon, minus the touch target, which ImageBox does not have.
         */
        fun toImageBox(): ImageBox =
                ImageBox(
                        DrawableDesc.Resource(this.resId),
                        this.tintDesc
                )
    }

    class Counter(
            val number: Int,
            val style: CounterStyle = CounterStyle.Normal24
    ) : CellV2Item()

    class Meta(
            val text: CharSequence?,
            @StyleRes val textAppearanceRes: Int = R.style.Tiny_Secondary
    ) : CellV2Item()

    class MetaRes(
            @StringRes private val textRes: Int,
            @StyleRes private val textAppearanceRes: Int = R.style.Tiny_Secondary
    ) : CellV2Item() {

        /**
         * Reads the string at this point through context.getString, so the Meta carries text
         * resolved for that Context's configuration and does not follow later locale changes.
         */
        fun toMeta(context: Context): Meta =
                Meta(
                        context.getString(this.textRes),
                        this.textAppearanceRes
                )
    }

    class Label(
            val text: CharSequence?,
            val style: LabelStyle = LabelStyle.SmallRound
    ) : CellV2Item()

    class Button(
            val text: CharSequence?,
            val style: ButtonStyle,
            val iconDesc: DrawableDesc? = null,
            val tintDesc: ColorDesc? = null
    ) : CellV2Item()

    class Control(
            val style: ControlStyle,
            val touchTarget: TouchTarget = TouchTarget.NONE
    ) : CellV2Item()

    class Loader(
            val style: LoaderStyle
    ) : CellV2Item()

    object Switcher : CellV2Item()

}
