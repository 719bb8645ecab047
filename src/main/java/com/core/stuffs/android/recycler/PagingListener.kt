package com.core.stuffs.android.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page ([loadPage]) when a scroll forward brings the last rows into view: when
 * fewer than half a page ([pageSize]) of rows are left below the last visible one. The rows are
 * counted in [adapter], or in the list's own adapter when none is given.
 */
class PagingListener(
    private val pageSize: Int,
    private val adapter: RecyclerView.Adapter<*>? = null,
    private val loadPage: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx <= 0 && dy <= 0) return
        val itemCount = (adapter ?: recyclerView.adapter)?.itemCount ?: return
        val lastVisible = when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
            else -> return
        }
        if (lastVisible >= itemCount - 1 - pageSize / 2) {
            loadPage()
        }
    }
}
