/*
 * Declares the screen's view contract for the presenter, with AddToEndSingleStrategy as the
 * default for every method so that only the latest call of each method is kept for replay.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ListDocumentsView : MvpView {

    fun showLoader()
    fun showMenu()
    fun showDataWithBind(elements: List<ScreenElement>)
    fun showDataWithoutBind(elements: List<ScreenElement>)
    fun fillPlaceholder(ui: PlaceholderUiData)
    fun fillAlert(ui: AlertUi)
    fun showEmptyView()

    /**
     * Opening a link and showing the selector are one-shot actions, set to run once rather than be
     * replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectorSurveyType()
}
