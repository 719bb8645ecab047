package com.veltario.objectsui.newcomplex.flatlist.adapter

import com.core.models.data.flat.list.FlatsPreviewUi
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged flat list of a new complex: FlatDelegate rows plus the pagination adapter's loader,
 * placeholder, page loader and page error items.
 */
class FlatsListAdapter(listener: OnFlatItemClickListener) : PaginationAdapter(FlatDelegate(listener)) {

    interface OnFlatItemClickListener {
        fun onFlatItemClick(flat: FlatsPreviewUi)
        fun onImageItemClick(link: String)
        fun OnControlItemClick(id: Long)
    }
}
