/*
 * Shows LoaderItem rows with the item_loader layout, inflated without attaching to the parent.
 * Binding is empty because LoaderItem is a single object that carries no data.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R

class LoaderDelegate: EasyDelegate<Any, LoaderItem, LoaderViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is LoaderItem

    override fun onCreateViewHolder(parent: ViewGroup): LoaderViewHolder =
        LoaderViewHolder(parent.inflate(R.layout.item_loader, false))

    override fun onBindViewHolder(item: LoaderItem, holder: LoaderViewHolder, payloads: List<Any>) =
        Unit
}
