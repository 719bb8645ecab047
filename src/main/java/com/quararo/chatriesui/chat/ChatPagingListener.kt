/*
 * On every scroll, finds the first visible position. If that row is a message in a ChatAdapterV2,
 * its id is passed to the callback. The callback fires on each scroll event, even for the same id,
 * so callers must filter repeats.
 */
package com.quararo.chatriesui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ChatPagingListener(
    private val onLastPageReached: (messageId: Long) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // An empty list gives -1 here, which maps to no message id, so no callback is made.
        val position = getFirstVisibleItemPosition(recyclerView)
        val messageId = (recyclerView.adapter as? ChatAdapterV2)?.getMessageIdByPosition(position)

        messageId?.let(onLastPageReached)
    }

    private fun getFirstVisibleItemPosition(recyclerView: RecyclerView): Int =
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: 0
            else -> throw IllegalStateException("Implement findLastVisibleItemPosition for $layoutManager")
        }
}
