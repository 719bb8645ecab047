/*
 * Adapts a SwitcherView to the SwitcherDecorator interface by forwarding the checked state, the
 * change-by-click flag and both colors to the view. Size, background, click and visibility
 * settings come from DefaultViewDecorator.
 */
package com.veltario.uikit.decorators.impl

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.SwitcherDecorator
import com.veltario.uikit.switcher.SwitcherView

class DefaultSwitcherDecorator(private val switcherView: SwitcherView) :
    DefaultViewDecorator(switcherView), SwitcherDecorator {

    override fun setChecked(isChecked: Boolean) {
        switcherView.setChecked(isChecked)
    }

    override fun setHasChangeByClick(hasChangeByClick: Boolean) {
        switcherView.setHasChangeByClick(hasChangeByClick)
    }

    override fun setSwitcherColor(color: ColorDesc) {
        switcherView.setSwitcherColor(color)
    }

    override fun setToggleColor(color: ColorDesc) {
        switcherView.setToggleColor(color)
    }

}
