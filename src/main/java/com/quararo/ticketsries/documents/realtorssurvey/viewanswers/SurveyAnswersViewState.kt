/*
 * Implements SurveyAnswersView as a Moxy view state that records calls as commands and forwards
 * them to attached views. Each method builds a command, passes it to mViewCommands.beforeApply so
 * its strategy can store it, calls every attached view, and then calls afterApply. With no view
 * attached, the method returns right after beforeApply, so the stored command waits and is
 * replayed when a view attaches. The inner command classes capture the call's arguments and, on
 * apply, invoke the same view method again.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class `SurveyAnswersView$$State` :
    MvpViewState<SurveyAnswersView>(),
    SurveyAnswersView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply has to run before the view count check; if it ran later, a call made while
        // no view is attached would never be stored and could not be replayed.
        mViewCommands.beforeApply(command)

        // The ?: 0 treats a null mViews as no views, and the !! on the loop below relies on this
        // check having passed.
        val viewCount = mViews?.size ?: 0
        // Returning here skips afterApply, so the strategy sees the command as stored but not yet
        // delivered.
        if (viewCount <= 0) return
        for (view in mViews!!) view.showLoader()
        mViewCommands.afterApply(command)
    }

    override fun showData(elements: List<Any>) {
        val command = ShowDataCommand(elements)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showData(elements)
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showError(error)
        mViewCommands.afterApply(command)
    }

    override fun showButtonAgain() {
        val command = ShowButtonAgainCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showButtonAgain()
        mViewCommands.afterApply(command)
    }

    inner class ShowButtonAgainCommand :
        ViewCommand<SurveyAnswersView>("showButtonAgain", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyAnswersView) = view.showButtonAgain()
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<SurveyAnswersView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyAnswersView) = view.showError(error)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<SurveyAnswersView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyAnswersView) = view.fillAlert(ui)
    }

    /**
     * Replay hands a newly attached view the same elements list that was passed to the last
     * showData call.
     */
    inner class ShowDataCommand(@JvmField val elements: List<Any>) :
        ViewCommand<SurveyAnswersView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyAnswersView) = view.showData(elements)
    }

    inner class ShowLoaderCommand :
        ViewCommand<SurveyAnswersView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyAnswersView) = view.showLoader()
    }
}
