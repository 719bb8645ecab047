/*
 * Runs once per gesture on the second-stage list. The first down or move event hides the soft
 * keyboard via the recycler and drops the fragment's focus, and the handled flag suppresses
 * repeats until the finger lifts or the gesture is cancelled.
 */
package com.quararo.ticketsries.createobject

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.extensions.hideSoftKeyboard

class SecondStageTouchListener (
    private val recycler: RecyclerView,
    private val fragment: CreateObjectFragment,
) : View.OnTouchListener {
    private var handled = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (!handled) {
                    recycler.hideSoftKeyboard()
                    fragment.dropFocus()
                    // Set so that later MOVE events in the same gesture skip the work. Cleared on
                    // ACTION_UP or ACTION_CANCEL.
                    handled = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
            else -> Unit
        }
        // The listener never consumes the event, so scrolling and item clicks in the RecyclerView
        // keep working as usual.
        return false
    }
}
