/*
 * Feeds a list into a RecyclerView through a single estate delegate and lets DiffUtil match rows
 * by the id of each estate preview.
 */
package com.mirarel.features.estate.adapter

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.mirarel.features.estatelist.delegates.EstateDelegate

class EstateAdapter(estateListener: EstateDelegate.Listener) : EasyAdapter<Any>(EstateDelegate(estateListener)) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> =
        object : DiffUtil.ItemCallback<Any>() {
            // A pair that is not two estate previews is never the same row, so DiffUtil removes
            // and reinserts it.
            override fun areItemsTheSame(old: Any, new: Any): Boolean {
                return old is EstatePreviewUi &&
                        new is EstatePreviewUi &&
                        old.id == new.id
            }

            override fun areContentsTheSame(old: Any, new: Any): Boolean {
                return old == new
            }
        }
}
