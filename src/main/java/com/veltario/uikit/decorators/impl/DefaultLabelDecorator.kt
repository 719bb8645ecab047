/*
 * Text decorator for a LabelView that resolves the color description with the label's context
 * before applying it.
 */
package com.veltario.uikit.decorators.impl

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.label.LabelView

class DefaultLabelDecorator(private val label: LabelView) :
    DefaultTextDecorator(label) {

    override fun setTextColor(textColorDesc: ColorDesc) {
        label.setTextColor(textColorDesc.create(label.context))
    }
}
