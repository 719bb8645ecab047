/*
 * Gives Moxy a new SurveyView$$State, which records SurveyView commands and replays them to
 * attached views.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SurveyView$$State`()
    }

}
