/*
 * Declares the commands a screen listing estate object previews for sharing must handle: data,
 * banner, loader, error placeholder, empty stub and start stub.
 */
package com.mirarel.features.share.objectforsharing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * With AddToEndSingleStrategy on the interface, each command replaces its own earlier queued call
 * when replayed to a view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ObjectForSharingView: MvpView {

    fun showData(data: List<EstateObjectPreviewRies>)
    fun showBanner(title: String)
    fun showLoader()
    fun showError(uiData: PlaceholderUiData)
    fun showEmptyStub()
    fun showStartStub()
}
