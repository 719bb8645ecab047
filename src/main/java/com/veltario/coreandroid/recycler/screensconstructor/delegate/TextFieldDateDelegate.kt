/*
 * Shows a TextFieldDateElement as a text field that cannot be typed into, with a tinted event icon
 * on the right. Taps and text changes go to an optional Listener together with the element's
 * ScreenElementKey. The icon, tint and read-only state are set once when the holder is created.
 * The text and both callbacks are set again on each bind, so a recycled holder reports the item it
 * is showing now.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.TextFieldDateElement
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace
import com.veltario.uikit.text.field.TextFieldView

class TextFieldDateDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, TextFieldDateElement, TextFieldDateDelegate.TextFieldHolder>() {

    override fun isForViewType(item: Any): Boolean = item is TextFieldDateElement

    override fun onCreateViewHolder(parent: ViewGroup): TextFieldHolder {
        return TextFieldHolder(parent.inflate(R.layout.layout_text_field_date_delegate, false)).apply {
            with(textFieldView) {
                setRightItem(
                    TextFieldItem.Icon(
                        DrawableDesc.Resource(R.drawable.ic_event)
                    )
                )
                decorateItemIcon(TextFieldItemPlace.RIGHT) {
                    setTint(ColorDesc.accentNormal)
                }
                // The user cannot type here, so taps through onClickListener are the way the value
                // gets changed.
                setTextEditable(false)
            }
        }
    }

    override fun onBindViewHolder(
        item: TextFieldDateElement,
        holder: TextFieldHolder,
        payloads: List<Any>
    ) {
        with(holder.textFieldView) {
            // Old text listeners are removed before setText, and the new one is added only after
            // it. This keeps an earlier bind's listener from reporting this item's text under the
            // old key, and keeps setting the first text from reaching the new listener.
            clearTextListeners()
            setText(item.text)
            // The callback is skipped when the item has no key or no listener was given.
            setOnAfterTextChangedListener { text ->
                item.key?.let { key ->
                    listener?.afterTextChangeListener(key, text.toString())
                }
            }
            // Each bind replaces the click handler. A tap on an item with a null key does nothing.
            setOnClickListener {
                item.key?.let { key ->
                    listener?.onClickListener(key)
                }
            }
        }
    }

    class TextFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textFieldView: TextFieldView = view.findViewById(R.id.dateTextField)
    }

    /**
     * Both callbacks get the element's key. The text callback gets the field's text as a String.
     */
    interface Listener {
        fun afterTextChangeListener(key: ScreenElementKey, text: String)
        fun onClickListener(
            key: ScreenElementKey
        )
    }

}
