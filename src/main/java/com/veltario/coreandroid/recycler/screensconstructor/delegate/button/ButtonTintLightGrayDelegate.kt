/*
 * Shows ButtonElement.TintLightGray items in the SecondaryLightGray button style; all binding is
 * done by ButtonDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.uikit.buttons.ButtonStyle

class ButtonTintLightGrayDelegate(listener: Listener?) : ButtonDelegate<ButtonElement.TintLightGray>(ButtonStyle.SecondaryLightGray, listener) {

    override fun isForViewType(item: Any): Boolean = item is ButtonElement.TintLightGray
}
