/*
 * Shows a saved subscription as a list cell. The delegate claims SubscribePreviewUi items and
 * inflates item_subscribe into a SubscribeViewHolder. On bind it fills the cell's two text lines
 * and sets a throttled click that reports the id to an optional Listener. A ticket line is shown
 * only when ticketId is set.
 */
package com.veltario.searchhistory.list

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.searchhistory.R
import com.veltario.searchhistory.data.subscribe.SubscribePreviewUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class SubscribeItemDelegate(
  val listener: Listener?
) : EasyDelegate<Any, SubscribePreviewUi, SubscribeViewHolder>() {

  override fun isForViewType(item: Any): Boolean = item is SubscribePreviewUi

  override fun onCreateViewHolder(parent: ViewGroup): SubscribeViewHolder {
    return SubscribeViewHolder(parent.inflate(R.layout.item_subscribe))
  }

  override fun onBindViewHolder(item: SubscribePreviewUi, holder: SubscribeViewHolder, payloads: List<Any>) {
    with(holder) {
      cell.decorateTextFirst {
        // createdAt is passed into the format as it stands, without date formatting.
        setText(cell.resources.getString(R.string.shared_object_address, item.createdAt, cell.resources.getString(R.string.estate_subscribe)))
      }
      cell.decorateTextSecond { setText(item.filter) }
      // The divider and ticketInfo both follow whether ticketId is non-null, and both branches set
      // visibility, so a recycled holder keeps no stale ticket line.
      cell.setDividerEnabled(item.ticketId != null)
      cell.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
          // Ignores repeated clicks within 2 seconds
          if (SystemClock.elapsedRealtime() - this.lastClickTime < 2000L) {
            return
          }
          this.lastClickTime = SystemClock.elapsedRealtime()
          // With a null listener the click is still throttled but goes nowhere.
          listener?.onSubscribeItemClick(item.id)
        }
      })
      if (item.ticketId != null) {
        ticketInfo.setText(
            ticketInfo.resources.getString(R.string.pb_id_position_specialist, item.ticketId, item.clientFio.orEmpty())
        )
        ticketInfo.setVisible()
      } else {
        ticketInfo.setGone()
      }
    }
  }

  interface Listener {

    fun onSubscribeItemClick(id: Long)
  }
}
