/*
 * Shows estate layout images as square tiles in a RecyclerView and reports taps to a listener. One
 * delegate handles every item: it wraps each SquareBoxView in a full-width FrameLayout that
 * becomes the holder's item view, while the holder keeps the box itself for binding.
 */
package com.mirarel.featuresold.estate.picker

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxView
import com.quararo.objects.estate.layouts.LayoutItem
import com.mirarel.R

class LayoutsAdapter(listener: OnLayoutClickListener) : EasyAdapter<LayoutItem>(LayoutDelegate(listener)) {

    interface OnLayoutClickListener {
        fun onLayoutClick(item: LayoutItem)
    }

    class LayoutDelegate(private val listener: OnLayoutClickListener) : EasyDelegate<LayoutItem, LayoutItem, LayoutViewHolder>() {

        /**
         * Always true, so this delegate serves every item the adapter holds.
         */
        override fun isForViewType(item: LayoutItem): Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup): LayoutViewHolder {
            val context = parent.context
            val box = SquareBoxView.make(context, R.style.SquareBox)
            val container = FrameLayout(parent.context).apply {
                // The width matches the parent and the height wraps the box.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(box)
            }
            // The margin is applied to the container, the box only gets its params re-set
            box.updateLayoutParams<FrameLayout.LayoutParams> { container.applyMargins(right = R.dimen.spacing_m) }
            return LayoutViewHolder(box, container)
        }

        override fun onBindViewHolder(item: LayoutItem, holder: LayoutViewHolder, payloads: List<Any>) {
            holder.squareBox.apply {
                loadImage(item.image.forSize(VeltarioImage.Size.W640H480))
                // The listener is reset on every bind and captures that bind's item, so a recycled
                // holder reports the item it currently shows.
                setOnClickListener { listener.onLayoutClick(item) }
            }
        }
    }

    /**
     * itemView is the container; squareBox is kept separately because binding targets the box, not
     * the wrapper.
     */
    class LayoutViewHolder(val squareBox: SquareBoxView, container: ViewGroup) : RecyclerView.ViewHolder(container)
}
