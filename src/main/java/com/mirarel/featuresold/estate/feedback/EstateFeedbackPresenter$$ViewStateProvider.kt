/*
 * Gives Moxy a new EstateFeedbackView$$State that records and replays view commands for
 * EstateFeedbackPresenter.
 */
package com.mirarel.featuresold.estate.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EstateFeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateFeedbackView$$State`()
    }
}
