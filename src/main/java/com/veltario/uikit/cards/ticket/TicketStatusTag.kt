/*
 * Models the status badge on a ticket card as a closed set of variants. Each variant pairs a text
 * resource with a tag style that its own getter returns. The base class holds the text, an
 * optional icon and the icon tint.
 */
package com.veltario.uikit.cards.ticket

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

sealed class TicketStatusTag(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int? = null,
    val tintDesc: ColorDesc = ColorDesc.gray500,
) {
    @get:StyleRes
    abstract val style: Int

    class Success(@StringRes textRes: Int) : TicketStatusTag(textRes) {
        override val style: Int
            get() = R.style.Tag_Success
    }

    /**
     * Warning is the only variant with a tint other than the default gray500. Success, Info and
     * Error take no icon; only Warning and Other accept one.
     */
    class Warning(@StringRes textRes: Int, @DrawableRes iconRes: Int? = null) : TicketStatusTag(
        textRes,
        iconRes,
        ColorDesc.bannerAdditionalIconWarning
    ) {
        override val style: Int
            get() = R.style.Tag_Warning
    }

    class Info(@StringRes textRes: Int) : TicketStatusTag(textRes) {
        override val style: Int
            get() = R.style.Tag_Info
    }

    class Error(@StringRes textRes: Int) : TicketStatusTag(textRes) {
        override val style: Int
            get() = R.style.Tag_Error
    }

    class Other(@StringRes textRes: Int, @DrawableRes iconRes: Int? = null) :
        TicketStatusTag(textRes, iconRes) {
        override val style: Int
            get() = R.style.Tag_Gray
    }
}
