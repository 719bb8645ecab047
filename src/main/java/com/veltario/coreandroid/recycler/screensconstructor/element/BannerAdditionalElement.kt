/*
 * Describes the data for a notice banner in a constructed screen as one of four closed variants:
 * error, info, warning and success. Each variant holds an optional key, title and text, a drawable
 * resource id for its icon and a colour for the icon's tint. The defaults of each variant pick the
 * icon and tint for that kind. Because the class is sealed, a `when` over it can cover every
 * variant without an else branch.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue

sealed class BannerAdditionalElement : ScreenElement {
    /**
     * Title and text are nullable in every variant and default to null.
     */
    abstract val title: TextValue?
    abstract val text: TextValue?

    data class Error(
        override val key: ScreenElementKey? = null,
        override val title: TextValue? = null,
        override val text: TextValue? = null,
        override val icon: Int = R.drawable.ic_error,
        override val iconTint: ColorDesc = ColorDesc.bannerAdditionalIconError
    ) : BannerAdditionalElement() {
        override fun toString(): String {
            return "Error(key=$key, title=$title, text=$text, icon=$icon, iconTint=$iconTint)"
        }
    }

    data class Info(
        override val key: ScreenElementKey? = null,
        override val title: TextValue? = null,
        override val text: TextValue? = null,
        override val icon: Int = R.drawable.ic_info_outline_italic,
        override val iconTint: ColorDesc = ColorDesc.bannerAdditionalIconInfo
    ) : BannerAdditionalElement() {
        override fun toString(): String {
            return "Info(key=$key, title=$title, text=$text, icon=$icon, iconTint=$iconTint)"
        }
    }

    data class Warning(
        override val key: ScreenElementKey? = null,
        override val title: TextValue? = null,
        override val text: TextValue? = null,
        override val icon: Int = R.drawable.ic_warning,
        override val iconTint: ColorDesc = ColorDesc.bannerAdditionalIconWarning
    ) : BannerAdditionalElement() {
        override fun toString(): String {
            return "Warning(key=$key, title=$title, text=$text, icon=$icon, iconTint=$iconTint)"
        }
    }

    data class Success(
        override val key: ScreenElementKey? = null,
        override val title: TextValue? = null,
        override val text: TextValue? = null,
        override val icon: Int? = R.drawable.ic_info_outline_italic,
        override val iconTint: ColorDesc? = ColorDesc.bannerAdditionalIconSuccess
    ) : BannerAdditionalElement() {
        override fun toString(): String {
            return "Success(key=$key, title=$title, text=$text, icon=$icon, iconTint=$iconTint)"
        }
    }

    /**
     * These are declared nullable so Success can leave them null, while Error, Info and Warning
     * narrow them to non-null types.
     */
    abstract val icon: Int?
    abstract val iconTint: ColorDesc?

}
