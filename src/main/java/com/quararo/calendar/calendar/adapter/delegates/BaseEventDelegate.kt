/*
 * Holds the binding shared by both event rows. It fills a CalendarEventView from a
 * BaseEventElement and reports taps through Listener with the element's uid and type. Subclasses
 * choose which elements they take and build the view inside a container.
 */
package com.quararo.calendar.calendar.adapter.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.calendar.CalendarEventView
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement

abstract class BaseEventDelegate(
    private val eventListener: Listener
) : EasyDelegate<Any, BaseEventElement, BaseEventDelegate.EventHolder>() {

    /**
     * The container is the holder's itemView, and view is the event view inside it that each bind
     * fills.
     */
    class EventHolder(
        val view: CalendarEventView,
        private val container: ViewGroup
    ) : RecyclerView.ViewHolder(container)

    interface Listener {
        fun onEventClick(uid: String, type: EventType)
    }

    override fun onBindViewHolder(
        item: BaseEventElement,
        holder: EventHolder,
        payloads: List<Any>
    ) {
        holder.view.apply {
            setTitle(item.title)
            setDescription(item.description)
            setTime(item.timeRange)
            setOverlayVisibility(item.isAlreadyEvent)
            setEventKind(item.kind)
            // A new listener with a zero click time is set on every bind, so the two-second guard
            // covers only taps made since that bind.
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L
                override fun onClick(v: View) {
                    // Ignore repeated clicks within 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    // After a tap at 3500 ms, a tap at 5000 ms is dropped (1500 < 2000), while one
                    // at 5500 ms passes.
                    mLastClickTime = SystemClock.elapsedRealtime()

                    eventListener.onEventClick(item.uid, item.type)
                }
            })
        }
    }
}
