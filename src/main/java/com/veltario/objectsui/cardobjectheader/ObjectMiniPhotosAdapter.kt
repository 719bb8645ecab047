/*
 * Each MiniPhoto becomes one thumbnail row through a single delegate passed to EasyAdapter. On
 * each bind the delegate loads the photo's URL with center crop, copies the item's isSelected onto
 * the row, and sends taps to the Listener with the item's id.
 */
package com.veltario.objectsui.cardobjectheader

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.estate.MiniPhoto
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.glide.VeltarioGlide
import com.veltario.objectsui.R

/**
 * The card header's thumbnail strip: one thumbnail per MiniPhoto (its id is the photo's position);
 * a tap reports that position. The active one is marked as selected.
 */
class ObjectMiniPhotosAdapter(listener: Listener) : EasyAdapter<MiniPhoto>(MiniPhotoDelegate(listener)) {

    interface Listener {
        fun onPhotoClick(position: Int)
    }

    private class MiniPhotoDelegate(private val listener: Listener) :
        EasyDelegate<MiniPhoto, MiniPhoto, MiniPhotoDelegate.ViewHolder>() {

        /**
         * Accepts every item, so this one delegate serves every row in the adapter.
         */
        override fun isForViewType(item: MiniPhoto) = true

        override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_object_mini_photo))

        override fun onBindViewHolder(item: MiniPhoto, holder: ViewHolder, payloads: List<Any>) {
            VeltarioGlide.with(holder.photo.context).load(item.url).centerCrop().into(holder.photo)
            // Set on every bind, whether true or false, so a recycled row never keeps the previous
            // item's selection.
            holder.itemView.isSelected = item.isSelected
            // A null id turns the tap into a no-op. The click listener is set again on each bind,
            // so it always reports the item currently shown.
            holder.itemView.setOnClickListener { item.id?.let(listener::onPhotoClick) }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val photo: ImageView = view.findViewById(R.id.photo)
        }
    }
}
