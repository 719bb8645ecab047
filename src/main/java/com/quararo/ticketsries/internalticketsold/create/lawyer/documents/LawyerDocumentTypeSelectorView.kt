/*
 * Declares the screen contract for choosing lawyer document types: a documents list, an error
 * stub, a button visibility toggle and a progress state. Each method uses AddToEndSingleStrategy,
 * so the view state keeps only the newest call of each kind for replay to a re-attached view.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.ticketsries.data.internal.lawyer.documents.LawyerDocumentUI

interface LawyerDocumentTypeSelectorView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun show(documents: List<LawyerDocumentUI>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showStub(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeButtonVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showProgress()
}
