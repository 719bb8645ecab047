/*
 * Styles a notification image decorator with the add icon tinted in the accent normal color; the
 * singleton keeps no state.
 */
package com.mirarel.featuresold.estate

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.mirarel.R

internal object AddIconDecorator : (NotificationImageDecorator) -> Unit {
    override fun invoke(d: NotificationImageDecorator) {
        d.setDrawable(R.drawable.ic_add, ColorDesc.accentNormal)
    }
}
