package com.veltario.objectsui.cardobjectheader

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A small button under the card's photos (media, video, layouts...): icon, title and what a tap does.
 */
class MiniButtonUi(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val clickListener: () -> Unit
)
