/*
 * Pairs each control kind with a theme style resource, which ControlView.make wraps around a
 * context; every style shares one default square icon size.
 */
package com.veltario.uikit.controls

import android.content.Context

import com.veltario.uikit.R

sealed class ControlStyle(val resId: Int) {

    open fun getSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
    }

    object RadioButton: ControlStyle(resId = R.style.Control_RadioButton)

    object CheckBox: ControlStyle(resId = R.style.Control_CheckBox)

}
