/*
 * Records each call made on SendChatBotView as a replayable command and forwards it to every view
 * currently attached, so that a view attached later can be brought to the same state. Each of the
 * four methods builds a command that holds its argument and passes it to mViewCommands.beforeApply
 * before any view is touched. It then calls the same method on each attached view and calls
 * afterApply. The inner command classes repeat the original call in apply. Their
 * AddToEndSingleStrategy keeps only the latest command of each kind, so two fillAlert calls leave
 * just the second alert to be replayed.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

class `SendChatBotView$$State` : MvpViewState<SendChatBotView>(), SendChatBotView {

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        // When mViews is null or empty, beforeApply has still recorded the command, but no view is
        // called and afterApply is skipped. The recorded command is what a later view receives.
        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.fillAlert(ui)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showDataWithBind(list: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(list)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.showDataWithBind(list)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showDataWithoutBind(list: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(list)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.showDataWithoutBind(list)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isNotEmpty()) {
                for (view in views) {
                    view.changeButtonVisibility(visible)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Keeps the argument of the call so that apply can repeat it on a view that attaches later.
     */
    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<SendChatBotView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendChatBotView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowDataWithBindCommand(
        val elements: List<ScreenElement>
    ) : ViewCommand<SendChatBotView>("showDataWithBind", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendChatBotView) {
            view.showDataWithBind(elements)
        }
    }

    inner class ShowDataWithoutBindCommand(
        val elements: List<ScreenElement>
    ) : ViewCommand<SendChatBotView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendChatBotView) {
            view.showDataWithoutBind(elements)
        }
    }

    inner class ChangeButtonVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SendChatBotView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SendChatBotView) {
            view.changeButtonVisibility(visible)
        }
    }
}
