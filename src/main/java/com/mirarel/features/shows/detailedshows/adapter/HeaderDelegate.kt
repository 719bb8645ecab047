/*
 * Renders header items of the shows list as a title above an optional subtitle, building the views
 * in code rather than inflating a layout. onCreateViewHolder makes the views once per holder, and
 * onBindViewHolder only sets the texts and the subtitle's visibility.
 */
package com.mirarel.features.shows.detailedshows.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.ProximaTextView
import com.mirarel.R

class HeaderDelegate : EasyDelegate<Any, MainInfoHeaderPreviewUi, HeaderViewHolder>() {

    /**
     * Only MainInfoHeaderPreviewUi items reach this delegate; every other list item is left to the
     * adapter's other delegates.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is MainInfoHeaderPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        val headerTitle = ProximaTextView(parent.context).apply {
            applyTextAppearance(R.style.Title3)
        }
        val headerSubtitle = ProximaTextView(parent.context).apply {
            applyTextAppearance(R.style.BodyBold_Secondary)
        }
        val container = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = VERTICAL
            addView(headerTitle)
            addView(headerSubtitle)
        }
        return HeaderViewHolder(container, headerTitle, headerSubtitle)
    }

    override fun onBindViewHolder(
        item: MainInfoHeaderPreviewUi,
        holder: HeaderViewHolder,
        payloads: List<Any>
    ) {
        holder.headerTitle.text = item.title
        holder.headerSubtitle.run {
            text = item.subtitle
            // Visibility is set again on every bind because holders are reused, so a recycled
            // holder does not keep the previous item's subtitle visibility.
            setGone(item.subtitle == null)
        }
    }
}
