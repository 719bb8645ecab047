package com.mirarel.featuresold.estatelist

import com.veltario.uikit.banner.ApplicationBannerItemData

/**
 * Passes each banner item straight to the view, keeping a strong reference to it.
 */
internal class EstateListPresenter8(private val receiver: com.mirarel.featuresold.estatelist.EstateListView) :
    (ApplicationBannerItemData) -> Unit {
    override fun invoke(p1: ApplicationBannerItemData): Unit {
        return receiver.setApplicationBanner(p1)
    }
}
