/*
 * Creates an ApplicationBannerView for each ApplicationBannerItemData row and binds the item's
 * banner and listener to it; payloads are ignored, so every bind sets both again.
 */
package com.veltario.coreandroid.recycler.easypagination

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.banner.ApplicationBannerView

/**
 * Draws the application banner that EasyPaginationAdapter puts in front of the list.
 */
class ApplicationBannerDelegate : EasyDelegate<Any, ApplicationBannerItemData, ApplicationBannerHolder>() {

    /**
     * Claims only ApplicationBannerItemData items from the mixed Any list.
     */
    override fun isForViewType(item: Any) = item is ApplicationBannerItemData

    override fun onCreateViewHolder(parent: ViewGroup): ApplicationBannerHolder =
        ApplicationBannerHolder(ApplicationBannerView(parent.context))

    override fun onBindViewHolder(item: ApplicationBannerItemData, holder: ApplicationBannerHolder, payloads: List<Any>) =
        holder.view.setBanner(item.banner, item.listener)
}
