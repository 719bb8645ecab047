/*
 * Feeds the photo URLs through ListAdapter's diffing. One position is marked as selected, and that
 * position alone gets its own view type and layout. Each row loads its URL with Glide,
 * center-cropped. A tap reports the row's current position to the listener.
 */
package com.veltario.objectsui.photosbar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.view.inflate
import com.veltario.glide.VeltarioGlide
import com.veltario.objectsui.R

/**
 * The thumbnail strip under the photo pager: one thumbnail per photo URL, the one at the selected
 * position drawn with the selected layout. A tap reports the thumbnail's position.
 */
class EstateMiniPhotosAdapter(
    private val listener: OnPhotoClickListener
) : ListAdapter<String, EstateMiniPhotosAdapter.ViewHolder>(DIFF) {

    /**
     * Changing this only stores the value. Rows keep their view type until the adapter is told
     * they changed, so the caller has to rebind the old and new positions for the highlight to
     * move.
     */
    private var selectedItemPosition = 0

    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
    }

    override fun getItemViewType(position: Int): Int =
        if (position == selectedItemPosition) TYPE_SELECTED else TYPE_DEFAULT

    /**
     * Because the view type picks the layout, a selected and an unselected thumbnail never share a
     * recycled holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        parent.inflate(if (viewType == TYPE_SELECTED) R.layout.item_mini_photo_selected else R.layout.item_mini_photo)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        VeltarioGlide.with(holder.photo.context)
            .load(getItem(position))
            .centerCrop()
            .into(holder.photo)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later list changes. A tap on a row being removed (NO_POSITION) is ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(listener::onCLick)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.photo)
    }

    interface OnPhotoClickListener {
        fun onCLick(position: Int)
    }

    private companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_SELECTED = 1

        /**
         * URLs serve as both identity and content, so a changed URL diffs as a removal plus an
         * insertion, and a repeated URL counts as the same item.
         */
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
