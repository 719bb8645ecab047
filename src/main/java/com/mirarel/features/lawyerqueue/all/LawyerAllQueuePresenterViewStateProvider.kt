/*
 * Gives Moxy a new LawyerAllQueueView$$State each time a view state is requested for the
 * presenter.
 */
package com.mirarel.features.lawyerqueue.all

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LawyerAllQueuePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LawyerAllQueueView$$State`()
    }
}
