/*
 * Commands a document presenter sends to its screen: start a download, show an error flagged as
 * network or not, load the viewer, or show a loader. Each uses AddToEndSingleStrategy, so the view
 * state keeps only the latest call of each.
 */
package com.veltario.coreandroid.documentdetail.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseDocumentViewerView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun runDownload()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDocument(isNetworkError: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun loadFileViewer()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoaderDocument()
}
