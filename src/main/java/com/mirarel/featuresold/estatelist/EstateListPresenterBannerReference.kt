/*
 * Wraps an EstateListView as a function object, so each banner passed to invoke goes straight to
 * its setApplicationBanner.
 */
package com.mirarel.featuresold.estatelist

import com.veltario.uikit.banner.ApplicationBannerItemData

internal class EstateListPresenterBannerReference(private val receiver: com.mirarel.featuresold.estatelist.EstateListView) :
    (ApplicationBannerItemData) -> Unit {
    override fun invoke(banner: ApplicationBannerItemData): Unit {
        return receiver.setApplicationBanner(banner)
    }
}
