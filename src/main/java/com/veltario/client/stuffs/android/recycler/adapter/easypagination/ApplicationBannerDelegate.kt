/*
 * Renders ApplicationBannerItemData items of a mixed list as full-width ApplicationBannerView
 * rows.
 */
package com.veltario.client.stuffs.android.recycler.adapter.easypagination

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.banner.ApplicationBannerView

/**
 * Draws the app banner row that a paginated list puts at its top.
 */
class ApplicationBannerDelegate : EasyDelegate<Any, ApplicationBannerItemData, ApplicationBannerHolder>() {

    /**
     * Claims only items of type ApplicationBannerItemData.
     */
    override fun isForViewType(item: Any): Boolean = item is ApplicationBannerItemData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ApplicationBannerHolder(
            ApplicationBannerView(parent.context).apply {
                // Full width with height from content; RecyclerView needs its own LayoutParams
                // type on child views.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    override fun onBindViewHolder(item: ApplicationBannerItemData, holder: ApplicationBannerHolder, payloads: List<Any>) {
        // Each bind sets the banner and its listener again, because a holder can be reused for
        // another banner item.
        holder.view.setBanner(item.banner, item.listener)
    }
}
