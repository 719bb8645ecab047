/*
 * Shows one search-history entry as a two-line cell. The delegate claims SearchHistoryPreviewUi
 * items, builds a CellViewV2 for each holder, and on each bind fills the date and name lines. It
 * also installs a throttled click handler that reports the item id to Listener.
 */
package com.veltario.searchhistory.list

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.date.toDayMonYearString
import com.veltario.searchhistory.R
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import com.veltario.uikit.cell.CellViewV2

class SearchHistoryItemDelegate(
  val listener: Listener
) : EasyDelegate<Any, SearchHistoryPreviewUi, SearchHistoryViewHolder>() {

  override fun isForViewType(item: Any): Boolean = item is SearchHistoryPreviewUi

  override fun onCreateViewHolder(parent: ViewGroup): SearchHistoryViewHolder {
    val context = parent.context
    val view = CellViewV2
      .make(context, R.style.CellV2TwoTextUnits_TinySubhead_RightChevron) {
        // This is set once at creation, so every recycled holder keeps the three-line limit.
        decorateTextSecond { setMaxLines(3) }
      }
    return SearchHistoryViewHolder(view)
  }

  override fun onBindViewHolder(item: SearchHistoryPreviewUi, holder: SearchHistoryViewHolder, payloads: List<Any>) {
    val view = holder.view
    with(view) {
      decorateTextFirst {
        // For subscribed entries, the formatted date and the estate_subscribe string go into the
        // shared_object_address format.
        setText(if (item.isSubscribe) {
          view.resources.getString(
              R.string.shared_object_address,
              item.viewedDate.toDayMonYearString(),
              view.resources.getString(R.string.estate_subscribe)
          )
        } else {
          item.viewedDate.toDayMonYearString()
        })
      }
      decorateTextSecond { setText(item.name) }
      setOnClickListener(object : View.OnClickListener {
        // Each bind installs a new listener object, so the throttle restarts whenever the holder
        // is rebound.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
          // Ignores repeated clicks within 2 seconds
          if (SystemClock.elapsedRealtime() - this.lastClickTime < 2000L) {
            return
          }
          // Only accepted clicks update the time: with clicks at 10.0 s, 11.5 s and 12.1 s since
          // boot, the first and last reach the listener.
          this.lastClickTime = SystemClock.elapsedRealtime()
          listener.onItemClick(item.id)
        }
      })
    }
  }

  interface Listener {

    fun onItemClick(id: Long)
  }
}
