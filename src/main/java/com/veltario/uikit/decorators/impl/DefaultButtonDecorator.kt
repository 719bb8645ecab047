/*
 * Adapts a ButtonView to the button decorator by handing text, text appearance and icon calls
 * straight to the button; the remaining view calls come from the default view decorator.
 */
package com.veltario.uikit.decorators.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.decorators.ButtonDecorator

internal class DefaultButtonDecorator(
    private val button: ButtonView
) : DefaultViewDecorator(button), ButtonDecorator {

    override fun setText(text: CharSequence?) {
        button.setText(text)
    }

    override fun setText(@StringRes textRes: Int) {
        button.setText(textRes)
    }

    override fun setTextAppearance(@StyleRes textStyle: Int) {
        button.setTextAppearance(textStyle)
    }

    override fun setIcon(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc?) {
        button.setIcon(drawableRes, tintDesc)
    }

    /**
     * Overrides the inherited selected handling so the button's own isSelected flag is set
     * directly.
     */
    override fun setSelected(isSelected: Boolean) {
        button.isSelected = isSelected
    }
}
