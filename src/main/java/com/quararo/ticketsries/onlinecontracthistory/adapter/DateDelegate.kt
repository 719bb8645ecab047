/*
 * Renders each plain String item of a mixed list as a date header row. onCreateViewHolder builds
 * the row in code as a full-width FrameLayout, padded on all sides, holding one styled text view.
 * onBindViewHolder writes the string into that view through the holder.
 */
package com.quararo.ticketsries.onlinecontracthistory.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.text.ProximaTextView
import com.quararo.ticketsries.R

class DateDelegate : EasyDelegate<Any, String, DateViewHolder>() {

    /**
     * Every String in the list is routed here, whatever its content.
     */
    override fun isForViewType(item: Any) = item is String

    override fun onCreateViewHolder(parent: ViewGroup): DateViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val dateView = ProximaTextView(parent.context).apply {
            applyTextAppearance(R.style.Headline_Secondary)
        }
        container.addView(dateView)
        // The padding goes on the container, so the text view keeps its own wrap size inside it.
        container.applyPadding(R.dimen.spacing_h, R.dimen.offset_7, R.dimen.spacing_h, R.dimen.offset_7)
        return DateViewHolder(container, dateView)
    }

    override fun onBindViewHolder(item: String, holder: DateViewHolder, payloads: List<Any>) {
        holder.date.text = item
    }
}
