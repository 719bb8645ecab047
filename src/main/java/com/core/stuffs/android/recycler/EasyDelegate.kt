/*
 * Turns AdapterDelegate's list-and-position callbacks into per-item ones with a typed item and
 * holder.
 */
package com.core.stuffs.android.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class EasyDelegate<B, T: B, Holder: RecyclerView.ViewHolder>: AdapterDelegate<List<B>>(){

    final override fun isForViewType(items: List<B>, position: Int): Boolean {
        return this.isForViewType(items[position])
    }

    abstract fun isForViewType(item: B): Boolean

    final override fun onBindViewHolder(items: List<B>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {
        val item = items[position]
        // The casts are unchecked, so isForViewType should accept only items of type T.
        this.onBindViewHolder(item as T, holder as Holder, payloads)
        this.onPostBind(items, position, holder as Holder, payloads)

    }

    abstract fun onBindViewHolder(item: T, holder: Holder, payloads: List<Any>)

    /**
     * Runs after every bind with the whole list and position, so neighbours can be inspected.
     */
    protected open fun onPostBind(items: List<B>, position: Int, holder: Holder, payloads: List<Any>) {}

}
