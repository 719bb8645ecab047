/*
 * Shows each MainInfoHeaderPreviewUi item in the list as a vertical stack with a title above a
 * subtitle. onCreateViewHolder builds the views in code and passes both text views to
 * HeaderViewHolder. onBindViewHolder can then set their text without looking the views up.
 */
package com.mirarel.featuresold.shows.detailedshows.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.uikit.text.ProximaTextView
import com.mirarel.R

class HeaderDelegate : EasyDelegate<Any, MainInfoHeaderPreviewUi, HeaderViewHolder>() {

    /**
     * Only header models are routed to this delegate. Cards and spacing go to the other delegates
     * that ShowsCardAdapter registers.
     */
    override fun isForViewType(item: Any): Boolean = item is MainInfoHeaderPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        val layout = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }

        val headerTitle = ProximaTextView(parent.context).apply {
            applyTextAppearance(R.style.Title3)
        }
        val headerSubtitle = ProximaTextView(parent.context).apply {
            applyTextAppearance(R.style.BodyBold_Secondary)
        }

        layout.addView(headerTitle)
        layout.addView(headerSubtitle)

        return HeaderViewHolder(layout, headerTitle, headerSubtitle)
    }

    /**
     * Payloads are ignored, so every bind rewrites both texts.
     */
    override fun onBindViewHolder(
        item: MainInfoHeaderPreviewUi,
        holder: HeaderViewHolder,
        payloads: List<Any>
    ) {
        holder.headerTitle.text = item.title
        holder.headerSubtitle.text = item.subtitle
    }
}
