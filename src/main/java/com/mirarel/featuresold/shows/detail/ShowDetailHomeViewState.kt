/*
 * Records each showSubtitle call as a command, then forwards it to every attached view, so that
 * views that attach later can have it replayed.
 */
package com.mirarel.featuresold.shows.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

internal open class `ShowDetailHomeView$$State` : MvpViewState<ShowDetailHomeView>(), ShowDetailHomeView {
    override fun showSubtitle(text: String) {
        val viewCommand = ShowSubtitleCommand(text)
        // beforeApply runs even when no view is attached, so the command is still kept for later
        // views; the early return skips afterApply.
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSubtitle(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the subtitle text so apply can replay it on a view that attaches later.
     */
    open inner class ShowSubtitleCommand internal constructor(val text: String) :
        ViewCommand<ShowDetailHomeView>("showSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShowDetailHomeView) {
            mvpView.showSubtitle(text)
        }
    }
}
