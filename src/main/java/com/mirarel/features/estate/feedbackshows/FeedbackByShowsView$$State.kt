/*
 * Records each call made on FeedbackByShowsView as a command so the screen's state can be replayed
 * to views that attach later. Each override wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply. It then forwards the call to every attached view and calls afterApply
 * only when at least one view was present. All seven commands use AddToEndSingleStrategy.
 */
package com.mirarel.features.estate.feedbackshows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi

open class `FeedbackByShowsView$$State` :
    MvpViewState<FeedbackByShowsView>(),
    FeedbackByShowsView {

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        // With no views attached, the command is still queued by beforeApply but not applied now.
        // For example, showData during detachment keeps the list, and ShowDataCommand applies it
        // once a view attaches.
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun showData(list: List<FeedbackShowUi>) {
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showData(list)
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showPageLoadingError(error)
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showPageProgress()
            }
            mViewCommands.afterApply(command)
        }
    }


    override fun hidePageProgress() {
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in mViews) {
                view.hidePageProgress()
            }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * Under AddToEndSingleStrategy an earlier command of the same kind is dropped and the new one
     * goes to the end. So showError twice, then showLoader, leaves one ShowErrorCommand followed
     * by ShowLoaderCommand.
     */
    inner class ShowErrorCommand constructor(val error: Throwable) :
        ViewCommand<FeedbackByShowsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.showError(error)
        }
    }

    inner class ShowLoaderCommand constructor() :
        ViewCommand<FeedbackByShowsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.showLoader()
        }
    }

    /**
     * Keeps the list reference given to showData, so a reattached view receives the last list
     * shown.
     */
    inner class ShowDataCommand constructor(val list: List<FeedbackShowUi>) :
        ViewCommand<FeedbackByShowsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.showData(list)
        }
    }

    /**
     * Show and hide of the page error are separate commands, so both stay queued. After show then
     * hide, a replay applies them in that order and the error ends hidden.
     */
    inner class ShowPageLoadingErrorCommand constructor(val error: Throwable) :
        ViewCommand<FeedbackByShowsView>(
            "showPageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand constructor() :
        ViewCommand<FeedbackByShowsView>(
            "hidePageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.hidePageLoadingError()
        }
    }

    /**
     * Works like the page error pair. After showPageProgress then hidePageProgress, a replay ends
     * with the progress hidden.
     */
    inner class ShowPageProgressCommand constructor() :
        ViewCommand<FeedbackByShowsView>("showPageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.showPageProgress()
        }
    }

    inner class HidePageProgressCommand constructor() :
        ViewCommand<FeedbackByShowsView>("hidePageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackByShowsView) {

            mvpView.hidePageProgress()
        }
    }

}
