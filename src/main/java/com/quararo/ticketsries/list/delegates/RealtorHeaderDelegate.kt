/*
 * Shows realtor header rows in the list as a vertical pair of title and subtitle text views built
 * in code. onCreateViewHolder builds this layout once per holder, and onBindViewHolder only sets
 * the texts and the subtitle's visibility flag.
 */
package com.quararo.ticketsries.list.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.RealtorHeaderPreviewUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.ProximaTextView
import com.quararo.ticketsries.R

class RealtorHeaderDelegate : EasyDelegate<Any, RealtorHeaderPreviewUi, RealtorHeaderHolder>() {
    override fun isForViewType(item: Any): Boolean = item is RealtorHeaderPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): RealtorHeaderHolder {
        val container = LinearLayout(parent.context)
        // The width matches the parent, and the height wraps the two text views.
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        container.orientation = LinearLayout.VERTICAL

        val titleTextView = ProximaTextView(parent.context)
        titleTextView.applyTextAppearance(R.style.Title3)

        val subtitleTextView = ProximaTextView(parent.context)
        subtitleTextView.applyTextAppearance(R.style.BodyBold_Secondary)

        container.addView(titleTextView)
        container.addView(subtitleTextView)

        return RealtorHeaderHolder(container, titleTextView, subtitleTextView)
    }

    override fun onBindViewHolder(
        item: RealtorHeaderPreviewUi,
        holder: RealtorHeaderHolder,
        payloads: List<Any>
    ) {
        holder.headerTitle.text = item.title
        holder.headerSubtitle.text = item.subtitle
        // This receives true only when the subtitle is null. It runs on every bind, so a reused
        // holder gets the current item's flag instead of keeping an earlier one.
        holder.headerSubtitle.setGone(item.subtitle == null)
    }
}
