/*
 * Shows ButtonElement.Secondary items as Secondary-style buttons; all binding is done by
 * ButtonDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.uikit.buttons.ButtonStyle

class ButtonSecondaryDelegate(listener: Listener?) : ButtonDelegate<ButtonElement.Secondary>(ButtonStyle.Secondary, listener) {

    override fun isForViewType(item: Any): Boolean = item is ButtonElement.Secondary
}
