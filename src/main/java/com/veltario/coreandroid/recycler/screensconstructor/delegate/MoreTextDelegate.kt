/*
 * Shows a block of text that can be expanded and collapsed. The delegate accepts only
 * MoreTextElement items and inflates one layout per row. Each bind copies the element's text,
 * collapsed state, text appearance and horizontal padding onto the MoreTextView, and sets a fixed
 * container background.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.MoreTextElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.text.MoreTextView

/**
 * Адаптер для отображения элемента с возможностью раскрывать/скрывать текста
 */
class MoreTextDelegate : EasyDelegate<Any, MoreTextElement, MoreTextDelegate.MoreTextHolder>() {

    override fun isForViewType(item: Any) = item is MoreTextElement

    override fun onCreateViewHolder(parent: ViewGroup) = MoreTextHolder(parent.inflate(R.layout.view_screen_more_text, false))

    /**
     * Payloads are ignored, so a partial update repeats the whole bind and resets the collapsed
     * state from the element.
     */
    override fun onBindViewHolder(item: MoreTextElement, holder: MoreTextHolder, payloads: List<Any>) =
        with(holder.moreTextView) {
            text = item.description
            setTextCollapsed(item.isCollapsed)
            applyTextAppearance(item.textAppearance)
            // The same horizontal padding value goes on both the left and the right.
            applyPadding(right = item.paddingHorizontal, left = item.paddingHorizontal)
            setBackgroundColor(ColorDesc.bgContainer)
        }

    class MoreTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The holder caches the view once, so each later bind skips the lookup by id.
         */
        val moreTextView: MoreTextView = view.findViewById(R.id.moreText)
    }
}
