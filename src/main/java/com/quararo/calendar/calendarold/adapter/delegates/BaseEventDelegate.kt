/*
 * Binds a BaseEventElement onto the CalendarEventView held by EventHolder and forwards taps to the
 * Listener with the element's uid and type. Subclasses choose which elements they take and build
 * the holder, while this class does the binding and the click throttling.
 */
package com.quararo.calendar.calendarold.adapter.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.calendar.CalendarEventView
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement

abstract class BaseEventDelegate(private val eventListener: Listener) :
    EasyDelegate<Any, BaseEventElement, BaseEventDelegate.EventHolder>() {

    override fun onBindViewHolder(item: BaseEventElement, holder: EventHolder, payloads: List<Any>) {
        with(holder.view) {
            setTitle(item.title)
            setDescription(item.description)
            setTime(item.time)
            setOverlayVisibility(item.isAlreadyEvent)
            setEventKind(item.kind)
            // A new listener is set on every bind, so each bound row starts with its own
            // last-click time of 0. For taps at 10000 ms and 11500 ms, the second is dropped
            // because 1500 < 2000, and a tap at 12100 ms goes through.
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Ignore repeated clicks within 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    eventListener.onEventClick(item.uid, item.type)
                }
            })
        }
    }

    class EventHolder(val view: CalendarEventView, private val container: ViewGroup) :
        RecyclerView.ViewHolder(container)

    interface Listener {
        fun onEventClick(uid: String, type: CalendarEventType)
    }
}
