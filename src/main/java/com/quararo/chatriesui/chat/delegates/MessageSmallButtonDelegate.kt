/*
 * Builds a small outline button centred in a full-width row with the canvas background. The
 * ButtonHolder it returns lets ButtonDelegate's own binding fill the button.
 */
package com.quararo.chatriesui.chat.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setBackgroundColor

class MessageSmallButtonDelegate(listener: ButtonDelegate.Listener) :
    ButtonDelegate<ButtonElement>(ButtonStyle.SmallOutline, listener) {
    override fun onCreateViewHolder(parent: ViewGroup): ButtonDelegate.ButtonHolder {
        val button = ButtonView.make(parent.context, ButtonStyle.SmallOutline)

        val frameLayout = FrameLayout(parent.context)
        frameLayout.setBackgroundColor(ColorDesc.bgCanvas)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Adding the button first makes the frame give it FrameLayout.LayoutParams, which the cast
        // on the next line relies on.
        frameLayout.addView(button)
        (button.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        // Reassigning the same params requests a new layout so the changed gravity takes effect.
        button.layoutParams = button.layoutParams

        return ButtonDelegate.ButtonHolder(frameLayout, button)
    }

    /**
     * Returns false for every item, so the adapter never picks this delegate when matching items
     * by type.
     */
    override fun isForViewType(item: Any): Boolean {
        return false
    }
}
