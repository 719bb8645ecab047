package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.uikit.buttons.ButtonStyle

/**
 * Draws both outline button elements (Outline and SmallOutlineGray) as small outline buttons.
 */
class ButtonSmallOutlineDelegate(listener: Listener?) : ButtonDelegate<ButtonElement>(ButtonStyle.SmallOutline, listener) {

    override fun isForViewType(item: Any): Boolean =
        item is ButtonElement.Outline || item is ButtonElement.SmallOutlineGray
}
