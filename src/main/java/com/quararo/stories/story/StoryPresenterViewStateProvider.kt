/*
 * Supplies a new StoryView$$State on each getViewState call, which Moxy uses as the presenter's
 * viewState.
 */
package com.quararo.stories.story

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StoryView$$State`()
    }
}
