/*
 * Shows a styled button inside a full-width frame whose padding comes from the element. The button
 * is made once per holder in the style the subclass passes in. Each bind sets the text, an
 * optional text appearance, the line limit, the icon, and the enabled and clickable flags. It also
 * sets a tap handler that sends the element's key to the listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyPadding

/**
 * Shows one kind of ButtonElement as a button of the given style, inside the element's paddings;
 * a tap sends the element's key to the listener.
 */
abstract class ButtonDelegate<T : ButtonElement>(
    private val style: ButtonStyle,
    private val listener: Listener?
) : EasyDelegate<Any, T, ButtonDelegate.ButtonHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ButtonHolder {
        val button = ButtonView.make(parent.context, style)
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            addView(button)
        }
        return ButtonHolder(container, button)
    }

    override fun onBindViewHolder(item: T, holder: ButtonHolder, payloads: List<Any>) {
        // Padding goes on the frame, not on the button, so it positions the button within the row.
        holder.itemView.applyPadding(
            start = item.paddingLeft,
            top = item.paddingTop,
            end = item.paddingRight,
            bottom = item.paddingBottom
        )
        holder.button.apply {
            setText(item.textButton.getText(context))
            // With no text style resource, the button's text appearance is left unchanged.
            item.textStyleResButton?.let { setTextAppearance(it) }
            setMaxLines(item.maxLinesTextButton)
            // Each IconValue case shown sets visibility explicitly: None hides the icon, and both
            // drawable forms show it with the element's icon colour.
            when (val icon = item.iconButton) {
                is IconValue.None -> setIconVisible(false)
                is IconValue.IconDrawableRes -> {
                    setIcon(icon.drawableRes, item.iconButtonColor)
                    setIconVisible(true)
                }
                is IconValue.IconDrawableDesc -> {
                    setIcon(icon.drawableDesc, item.iconButtonColor)
                    setIconVisible(true)
                }
            }
            isEnabled = item.isEnabled
            isClickable = item.isClickable
            // The handler is replaced on every bind; a null key or a null listener makes a tap do
            // nothing.
            setOnClickListener { item.key?.let { listener?.onButtonClickListener(it) } }
        }
    }

    class ButtonHolder(view: FrameLayout, val button: ButtonView) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onButtonClickListener(key: ScreenElementKey)
    }
}
