/*
 * Renders a ThemeButtonSliderElement as a HorizontalScrollView wrapping one horizontal
 * LinearLayout. onCreateViewHolder builds the pair once per holder. onBindViewHolder empties the
 * row and refills it from item.listButtons. The holder keeps no other state, so every bind
 * rebuilds the row in full.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ThemeButtonSliderElement
import com.veltario.uikit.buttons.theme.ThemeButtonView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding

/**
 * A row of colour circles that scrolls sideways; a tap sends the slider's key and the circle's
 * index to the listener.
 */
class ThemeButtonSliderDelegate(private val listener: Listener?) :
    EasyDelegate<Any, ThemeButtonSliderElement, ThemeButtonSliderDelegate.ThemeSliderHolder>() {

    /**
     * Matches on the item's type alone; the element's content plays no part.
     */
    override fun isForViewType(item: Any): Boolean = item is ThemeButtonSliderElement

    override fun onCreateViewHolder(parent: ViewGroup): ThemeSliderHolder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        val scroll = HorizontalScrollView(parent.context).apply {
            // These are RecyclerView params because the scroll view is the item's root: it spans
            // the full width and is as tall as its content.
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            isHorizontalScrollBarEnabled = false
            // Left off so the circles still draw inside the start and end padding set in bind, and
            // so they scroll out to the list's edges.
            clipToPadding = false
            addView(row)
        }
        // The holder keeps the row so bind can reach it directly instead of searching the scroll
        // view's children.
        return ThemeSliderHolder(scroll, row)
    }

    override fun onBindViewHolder(item: ThemeButtonSliderElement, holder: ThemeSliderHolder, payloads: List<Any>) {
        // Padding is set again on every bind because a reused holder may have shown an element
        // with a different paddingBottom.
        holder.itemView.applyPadding(start = R.dimen.spacing_h, end = R.dimen.spacing_h, bottom = item.paddingBottom)
        // Without this, a reused holder would add the new buttons after the previous element's
        // buttons.
        holder.row.removeAllViews()
        item.listButtons.forEachIndexed { index, themeButton ->
            val view = ThemeButtonView.make(holder.row.context, 0, themeButton.color) {
                it.isSelected = themeButton.isSelected
                // Each listener captures its own index, so the third circle always reports 2 for
                // this element's key.
                it.setOnClickListener { listener?.onThemeButtonClickListener(item.key, index) }
            }
            holder.row.addView(view)
            // Only circles after the first get a start margin. With three buttons, there are gaps
            // between the first and second and between the second and third, and none before the
            // first.
            if (index > 0) view.applyMargins(start = R.dimen.spacing_m)
        }
    }

    class ThemeSliderHolder(view: HorizontalScrollView, val row: LinearLayout) : RecyclerView.ViewHolder(view)

    interface Listener {
        /**
         * sliderKey tells apart several sliders bound to the same listener.
         */
        fun onThemeButtonClickListener(sliderKey: ScreenElementKey, index: Int)
    }
}
