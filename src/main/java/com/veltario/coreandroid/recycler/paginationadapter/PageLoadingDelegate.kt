/*
 * Shows PageLoadingItem rows with the cell_page_loading_vertical layout. Binding does nothing,
 * since PageLoadingItem is a single object with no data to show.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R

class PageLoadingDelegate: EasyDelegate<Any, PageLoadingItem, PageLoadingViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is PageLoadingItem

    override fun onCreateViewHolder(parent: ViewGroup): PageLoadingViewHolder =
        PageLoadingViewHolder(parent.inflate(R.layout.cell_page_loading_vertical))

    override fun onBindViewHolder(item: PageLoadingItem, holder: PageLoadingViewHolder, payloads: List<Any>) =
        Unit
}
