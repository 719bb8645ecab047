/*
 * Renders a geolocation attachment in a message bubble. isForViewType accepts only
 * MessageGeoElement items, and onCreateViewHolder inflates the geo layout into a
 * GeoAttachmentHolder. onBindViewHolder fills in the underlined address and a tap handler. Taps go
 * to the optional listener as onGeolocationClick with the element's messageId, throttled so that
 * rapid taps produce one callback.
 */
package com.veltario.uikit.bubble.delegates

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.R
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MessageGeoElement
import com.veltario.uikit.text.ProximaTextView

class GeoAttachmentDelegate(
    private val listener: MessageAdapter.Listener?
) : EasyDelegate<FileElement, MessageGeoElement, GeoAttachmentDelegate.GeoAttachmentHolder>() {

    override fun isForViewType(item: FileElement): Boolean {
        return item is MessageGeoElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): GeoAttachmentHolder {
        return GeoAttachmentHolder(
            parent.inflate(R.layout.item_message_geo)
        )
    }

    /**
     * Payloads are ignored, so every bind, full or partial, rewrites the text and replaces the
     * click listener.
     */
    override fun onBindViewHolder(
        item: MessageGeoElement,
        holder: GeoAttachmentHolder,
        payloads: List<Any>
    ) {
        // The underline covers the whole address text, from index 0 to its length.
        holder.addressName.text = SpannableString(item.addressName).apply {
            setSpan(UnderlineSpan(), 0, item.addressName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A new listener object is made on each bind, so its click timestamp starts at 0 each time
        // the holder is rebound, and it keeps this bind's item.
        holder.geoContainer.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                // ignore repeated clicks within 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener?.onGeolocationClick(item.messageId)
            }
        })
    }

    class GeoAttachmentHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        val geoContainer: ViewGroup = containerView.findViewById(R.id.geoContainer)
        val addressName: ProximaTextView = containerView.findViewById(R.id.geoAddressView)
        private val iconView: ImageView = containerView.findViewById(R.id.geoIconView)

    }

    interface MessageGeoListener {

        fun onGeolocationClick(messageId: Long) {
            // do nothing
        }

    }

}
