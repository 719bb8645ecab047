/*
 * Moxy view contract for the publication-date screen, covering loader, content, placeholder and
 * alert display and state updates.
 */
package com.mirarel.features.ads.addinfo.date

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Under this strategy each command type keeps only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdPublicationDateView : MvpView {

    fun fillAlert(ui: AlertUi)
    fun fillPlaceholder(ui: PlaceholderUiData)
    fun showContent()
    fun showLoader()
    fun updateState(state: AdPublicationDateState)
}
