/*
 * Supplies the presenter's view state, returning a new SurveyAnswersView$$State on each call.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveyAnswersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SurveyAnswersView$$State`()
}
