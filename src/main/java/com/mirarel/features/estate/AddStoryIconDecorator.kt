/*
 * Stateless singleton that puts the add icon, tinted with the accent colour, on a notification
 * image decorator.
 */
package com.mirarel.features.estate

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.mirarel.R

object AddStoryIconDecorator : Function1<NotificationImageDecorator, Unit> {
    override fun invoke(decorator: NotificationImageDecorator) {
        decorator.setDrawable(R.drawable.ic_add, ColorDesc.accentNormal)
    }
}
