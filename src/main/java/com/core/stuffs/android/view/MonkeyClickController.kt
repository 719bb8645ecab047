/*
 * Throttles clicks on registered views: each view's own listener is stored, and its clicks pass
 * through one shared onClick gate.
 */
package com.core.stuffs.android.view

import android.view.View
import java.util.Date

class MonkeyClickController : View.OnClickListener {
  companion object {
    private const val CLICK_INTERVAL = 500
  }

  private var lastClickTime = 0L
  private val clickListeners = mutableMapOf<View,
      View.OnClickListener>()

  override fun onClick(view: View) {
    val nowTimeMs = Date().time

    // One timestamp serves all views, so after a forwarded click at 600 ms, clicks up to and
    // including 1100 ms are dropped.
    if (lastClickTime + CLICK_INTERVAL < nowTimeMs) {
      lastClickTime = nowTimeMs
      clickListeners[view]?.onClick(view)
    }
  }

  fun setClick(monkeyClick: MonkeyClick) {
    clickListeners[monkeyClick.view] = monkeyClick.onClickListener
    monkeyClick.view.setOnClickListener(this)
  }

  class MonkeyClick(val view: View, val onClickListener: View.OnClickListener)
}
