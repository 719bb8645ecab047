/*
 * Lets a view's setApplicationBanner be passed wherever a one-argument function of
 * ApplicationBannerItemData is expected. The view is fixed as the receiver when the object is
 * built, and each invoke forwards the banner data to it unchanged.
 */
package com.mirarel.features.estatelist

import com.veltario.uikit.banner.ApplicationBannerItemData

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EstateListView.setApplicationBanner.
internal class EstateListPresenterBannerReference(listener: EstateListView) :
    FunctionReferenceImpl(1,
        listener,
        EstateListView::class.java,
        "setApplicationBanner",
        "setApplicationBanner(Lcom/veltario/uikit/banner/ApplicationBannerItemData;)V",
        0), (ApplicationBannerItemData) -> Unit {
    override fun invoke(p1: ApplicationBannerItemData) {
        (this.receiver as EstateListView).setApplicationBanner(p1)
    }
}
