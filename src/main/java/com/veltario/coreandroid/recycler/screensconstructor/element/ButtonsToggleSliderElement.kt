/*
 * Screen element holding a row of toggle buttons. The padding fields hold dimension resource ids
 * rather than pixel values, and each defaults to a spacing resource.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class ButtonsToggleSliderElement(
    override val key: ScreenElementKey? = null,
    val listButtons: List<ButtonToggle>,
    val paddingTop: Int = R.dimen.spacing_xm,
    val paddingBottom: Int = R.dimen.spacing_m,
    val paddingLeft: Int = R.dimen.spacing_h,
    val paddingRight: Int = R.dimen.spacing_h
): ScreenElement
