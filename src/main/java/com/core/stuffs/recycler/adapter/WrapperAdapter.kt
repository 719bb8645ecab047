/*
 * Shows one adapter's items between a list of header views and a list of footer views, all in one
 * position space: headers first, then wrapped items, then footers. getItemViewType and
 * onBindViewHolderInternal convert positions by subtracting the header count. An Observer
 * registered at construction shifts the wrapped adapter's change notifications by the same count.
 * Headers and footers use the reserved view types Int.MAX_VALUE and Int.MIN_VALUE and share a
 * FrameLayout holder; the stored view is moved into that holder when it is bound.
 */
package com.core.stuffs.recycler.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a [RecyclerView.Adapter] and adds header and footer views around its items.
 */
class WrapperAdapter<VH : RecyclerView.ViewHolder, T : RecyclerView.Adapter<VH>>(
    private val wrappedAdapter: T
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The views themselves are stored and moved into a holder on bind, so each view can appear in
     * at most one holder at a time.
     */
    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()

    private val headersCount
        get() = headers.size

    private val footersCount
        get() = footers.size

    init {
        // Without this observer, changes in the wrapped adapter would not reach the RecyclerView
        // at their shifted positions.
        wrappedAdapter.registerAdapterDataObserver(Observer(this))
    }

    fun addHeader(header: View) {
        headers.add(header)
        // The new header is last in the header block, so with 2 headers already present it is
        // inserted at position 2.
        notifyItemInserted(headersCount - 1)
    }

    fun addUniqueHeader(header: View) {
        // A view already in the list is ignored, so one view never takes two positions.
        if (headers.indexOf(header) == -1) {
            headers.add(header)
            notifyItemInserted(headersCount - 1)
        }
    }

    fun removeHeader(header: View) {
        val index = headers.indexOf(header)
        if (index != -1) {
            headers.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeHeaders() {
        // The count is read before clearing; an empty range is not notified.
        val count = headersCount
        headers.clear()
        if (count > 0) notifyItemRangeRemoved(0, count)
    }

    fun addFooter(footer: View) {
        footers.add(footer)
        // itemCount already includes the new footer, so with 1 header, 5 items and no footers
        // before, position 6 is notified.
        notifyItemInserted(itemCount - 1)
    }

    fun removeFooter(footer: View) {
        val index = footers.indexOf(footer)
        if (index != -1) {
            footers.removeAt(index)
            // Footers follow headers and items: with 2 headers and 10 items, removing footer index
            // 1 notifies position 13.
            notifyItemRemoved(headersCount + wrappedAdapter.itemCount + index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any viewType equal to one of the reserved values is routed here, even if the wrapped
            // adapter returned it.
            Integer.MIN_VALUE, Integer.MAX_VALUE -> {
                val container = FrameLayout(parent.context)
                // The parent must be a RecyclerView with a LinearLayoutManager; any other layout
                // manager throws NotImplementedError.
                val layoutManager = (parent as RecyclerView).layoutManager

                val isVertical = ((layoutManager as? LinearLayoutManager)?.orientation
                        ?: throw NotImplementedError("Only LinearLayoutManager supported now.")) == RecyclerView.VERTICAL

                // The container fills the cross axis and wraps along the scroll axis: full width
                // in a vertical list, full height in a horizontal one.
                container.layoutParams = FrameLayout.LayoutParams(
                    if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (isVertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
                WrapperViewHolder(container)
            }
            else -> {
                wrappedAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolderInternal(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolderInternal(holder, position, payloads)
    }

    private fun onBindViewHolderInternal(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>? = null) {
        when {
            // Header, then footer, then item is tested. An item position is reduced by
            // headersCount, so position 3 with 2 headers binds wrapped item 1.
            isHeader(position) -> {
                val header = headers[position]
                bindWrappedViewHolder(header, holder)
            }
            isFooter(position) -> {
                // With 2 headers and 5 items, position 8 maps to footers[1].
                val footer = footers[position - wrappedAdapter.itemCount - headersCount]
                bindWrappedViewHolder(footer, holder)
            }
            else -> {
                // The two-argument overload passes a null list and takes the wrapped bind without
                // payloads; any non-null list, even an empty one, is forwarded.
                payloads?.let {
                    // Holders for non-reserved types were created by the wrapped adapter, so they
                    // are of type VH.
                    wrappedAdapter.onBindViewHolder(holder as VH, position - headersCount, it)
                } ?: wrappedAdapter.onBindViewHolder(holder as VH, position - headersCount)
            }
        }
    }

    private fun bindWrappedViewHolder(view: View, holder: RecyclerView.ViewHolder) {
        // A header or footer can still sit in an earlier holder's container; addView throws
        // IllegalStateException for a view that has a parent, so it is detached first.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        with(holder.itemView) {
            this as ViewGroup
            // This clears whatever view a recycled container showed before.
            removeAllViews()
            addView(view)
        }
    }

    override fun getItemCount(): Int = headersCount + wrappedAdapter.itemCount + footersCount

    override fun getItemViewType(position: Int) = when {
        isHeader(position) -> Integer.MAX_VALUE
        isFooter(position) -> Integer.MIN_VALUE
        else -> wrappedAdapter.getItemViewType(position - headersCount)
    }

    private fun isHeader(position: Int) = position < headersCount

    /**
     * Footers occupy positions from headersCount plus the wrapped count up to itemCount minus 1.
     */
    private fun isFooter(position: Int) = footersCount > 0 && position >= headersCount + wrappedAdapter.itemCount

    /** Holder whose container view hosts a header or footer view. */
    private class WrapperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Forwards changes of the wrapped adapter, shifted past the headers. */
    private class Observer(private val adapter: WrapperAdapter<*, *>) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // The wrapped adapter gave no range, so everything is refreshed, headers and footers
            // included.
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeRemoved(offset(positionStart), itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapter.notifyItemMoved(offset(fromPosition), offset(toPosition))
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeInserted(offset(positionStart), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeChanged(offset(positionStart), itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(offset(positionStart), itemCount, payload)
        }

        /**
         * Maps a wrapped position to this adapter's position; with two headers, 0 becomes 2.
         */
        private fun offset(position: Int) = position + adapter.headersCount
    }

    companion object
}
