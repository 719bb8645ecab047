/*
 * Shows photo sub-items as square image views in a recycler list and reports a tap on a photo to
 * the shared listener. onCreateViewHolder builds each square view, sized from a dimension
 * resource, and onBindViewHolder loads the item's src into it.
 */
package com.mirarel.features.mediacontent.list.sublist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoSubItem
import com.veltario.uikit.image.square.SquareBoxView
import com.mirarel.R
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter

class MediaPhotoSublistDelegate(
    private val listener: MediaPhotoListAdapter.PhotoListener
) : EasyDelegate<Any, MediaPhotoSubItem, MediaPhotoSublistDelegate.ViewHolder>() {
    class ViewHolder(val view: SquareBoxView) : RecyclerView.ViewHolder(view)

    /**
     * Accepts any item without checking its type.
     */
    override fun isForViewType(item: Any): Boolean = true

    override fun onBindViewHolder(item: MediaPhotoSubItem, holder: ViewHolder, payloads: List<Any>) {
        holder.view.loadImage(item.src)
        // The click listener is set again on each bind, so a recycled view reports the src of the
        // item it now shows rather than an earlier one.
        holder.view.setOnClickListener { listener.onPhotoClick(item.src) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        SquareBoxView.make(
            parent.context,
            R.style.SquareBox80x80,
            parent.context.resources.getDimensionPixelSize(R.dimen.item_height_xxh)
        )
    )
}
