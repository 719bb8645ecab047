/*
 * Shows ButtonElement.ExtraSmall items as ExtraSmall-style buttons; all binding is done by
 * ButtonDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.uikit.buttons.ButtonStyle

class ButtonExtraSmallDelegate(listener: Listener?) : ButtonDelegate<ButtonElement.ExtraSmall>(ButtonStyle.ExtraSmall, listener) {

    override fun isForViewType(item: Any): Boolean = item is ButtonElement.ExtraSmall
}
