/*
 * Gives Moxy a new LeaveReviewView$$State for this presenter to send its view commands through.
 */
package com.mirarel.features.estate.leavereview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LeaveReviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LeaveReviewView$$State`()
    }
}
