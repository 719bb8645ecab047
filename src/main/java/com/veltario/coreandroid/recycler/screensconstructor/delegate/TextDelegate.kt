/*
 * Turns a TextElement into a text row in a recycler list. The delegate claims items by type,
 * inflates view_text once per holder and, on each bind, sets the background, text appearance,
 * margins, text, line limit, ellipsizing and gravity from the element. Because each of these is
 * set on every bind, a recycled holder keeps none of them from the item it showed before.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.string.fromHtml
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.text.ProximaTextView

class TextDelegate :
    EasyDelegate<Any, TextElement, TextDelegate.SimpleTextHolder>() {

    class SimpleTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textContainer: ViewGroup = view.findViewById(R.id.textContainer)
        val text: ProximaTextView = view.findViewById(R.id.proximaText)
    }

    override fun isForViewType(item: Any): Boolean {
        return  item is TextElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SimpleTextHolder {
        return SimpleTextHolder(parent.inflate(R.layout.view_text, false))
    }

    override fun onBindViewHolder(
        item: TextElement,
        holder: SimpleTextHolder,
        payloads: List<Any>
    ) {
        with(holder) {
            // The element's own text wins when it is non-empty. For null or "" the textRes string
            // is used instead, and if textRes is null too then textString stays null.
            val textString = if (item.text.isNullOrEmpty()) {
                item.textRes?.let {
                    text.resources.getString(
                        it
                    )
                }
            } else item.text
            // The colour descriptor is resolved against the text view's context, so resource-based
            // colours follow that context's theme.
            textContainer.setBackgroundColor(item.bgColor.create(text.context))
            text.applyTextAppearance(item.textStyleRes)
            text.applyMargins(
                item.paddingLeft,
                item.paddingTop,
                item.paddingRight,
                item.paddingBottom,
            )
            // With useFromHtml the value is first turned into a plain string and then parsed, so
            // any styling already on a CharSequence is replaced by what the markup gives.
            text.text =
                if (item.useFromHtml) textString?.toString()?.fromHtml() else textString
            // A null maxLines means no limit. With maxLines 2, a four-line text is cut after two
            // lines and ellipsize sets how the cut looks.
            text.maxLines = when(item.maxLines) {
                null -> Int.MAX_VALUE
                else -> item.maxLines!!
            }
            text.ellipsize = item.ellipsize
            text.gravity = item.gravity
        }
    }

}
