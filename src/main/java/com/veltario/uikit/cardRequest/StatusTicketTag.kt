/*
 * Pairs a label string resource with a tag style, so a status can be given to
 * CardRequestView.setTitleTag. Subclasses differ only in type, and the style getter picks the
 * style from that type. Other maps to the light-gray tag style.
 */
package com.veltario.uikit.cardRequest

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class StatusTicketTag(@StringRes val textRes: Int) {
    class Success(@StringRes textRes: Int) : StatusTicketTag(textRes)
    class Warning(@StringRes textRes: Int) : StatusTicketTag(textRes)
    class Other(@StringRes textRes: Int) : StatusTicketTag(textRes)
    class Info(@StringRes textRes: Int) : StatusTicketTag(textRes)
    class Gray50(@StringRes textRes: Int) : StatusTicketTag(textRes)
    class Error(@StringRes textRes: Int) : StatusTicketTag(textRes)

    /**
     * The when has no else branch because it covers every sealed subclass, so adding a subclass
     * won't compile until it is mapped here.
     */
    @get:StyleRes
    val style: Int
        get() = when (this) {
            is Success -> R.style.Tag_Success
            is Warning -> R.style.Tag_Warning
            is Other -> R.style.Tag_LightGray
            is Info -> R.style.Tag_Info
            is Gray50 -> R.style.Tag_Gray50
            is Error -> R.style.Tag_Error
        }
}
