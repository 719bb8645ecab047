/*
 * Renders MediaPhotoItem rows through one MediaPhotoListDelegate, which shares the given view pool
 * and sends expand and photo-click events to the listener.
 */
package com.mirarel.features.mediacontent.list

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem

class MediaPhotoListAdapter(
    recycledViewPool: RecyclerView.RecycledViewPool,
    listener: PhotoListener
) : EasyAdapter<MediaPhotoItem>(MediaPhotoListDelegate(recycledViewPool, listener)) {

    interface PhotoListener {
        fun onExpand()
        fun onPhotoClick(photo: String)
    }
}
