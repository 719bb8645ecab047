/*
 * Moxy view state for ChatInformationView that records each view call as a command and forwards it
 * to every attached view. Each method first hands its command to the queue through beforeApply,
 * then calls the views. It calls afterApply only when at least one view is attached, so commands
 * issued with no view attached stay queued for replay to views that attach later. Every command
 * uses AddToEndSingleStrategy and keeps only its latest call, except the notification picker,
 * which is delivered once.
 */
package com.mirarel.features.chats.chatinformation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.chat.echat.ChatSettings
import com.veltario.uikit.alert.AlertUi
import com.quararo.chatriesui.chat.ChatRelationInformation

open class `ChatInformationView$$State` : MvpViewState<ChatInformationView>(), ChatInformationView {

    /**
     * Example: two setData calls made with no view attached leave only the second command queued,
     * because AddToEndSingle drops the earlier command of the same class.
     */
    override fun setData(data: List<Any>) {
        val command = SetDataCommand(data)

        mViewCommands.beforeApply(command)

        // The null check covers mViews not being set yet, and an empty collection also skips
        // afterApply.
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setData(data)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showRelationInformation(relationInformation: ChatRelationInformation) {
        val command = ShowRelationInformationCommand(relationInformation)

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showRelationInformation(relationInformation)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setNotificationSettings(muteOption: ChatSettings.MuteOption) {
        val command = SetNotificationSettingsCommand(muteOption)

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setNotificationSettings(muteOption)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * With OneExecutionStateStrategy, afterApply removes this command once it is delivered. If no
     * view is attached, the command waits and is shown once on the next attach.
     */
    override fun showNotificationSettings(values: List<String>, selectedItem: Int) {
        val command = ShowNotificationSettingsCommand(values, selectedItem)

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showNotificationSettings(values, selectedItem)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Although it carries no arguments, each new loader command still replaces the earlier one in
     * the queue.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoader()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(data: AlertUi) {
        val command = FillAlertCommand(data)

        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.fillAlert(data)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command keeps its arguments so a view attached later receives the same values. The
     * string passed is the command's tag.
     */
    inner class SetDataCommand(val data: List<Any>) : ViewCommand<ChatInformationView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.setData(data)
        }
    }

    inner class ShowRelationInformationCommand(val information: ChatRelationInformation) : ViewCommand<ChatInformationView>("showRelationInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.showRelationInformation(information)
        }
    }

    inner class SetNotificationSettingsCommand(val muteOption: ChatSettings.MuteOption) : ViewCommand<ChatInformationView>("setNotificationSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.setNotificationSettings(muteOption)
        }
    }

    /**
     * This is the only command with OneExecutionStateStrategy, so a recreated view does not get
     * the picker again after it has been shown once.
     */
    inner class ShowNotificationSettingsCommand(val options: List<String>, val selected: Int) : ViewCommand<ChatInformationView>("showNotificationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.showNotificationSettings(options, selected)
        }
    }

    /**
     * Kept with AddToEndSingle, so the latest error is replayed to each newly attached view until
     * another showError replaces it.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<ChatInformationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<ChatInformationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.showLoader()
        }
    }

    /**
     * Replays the latest alert content to each view that attaches.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ChatInformationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatInformationView) {
            view.fillAlert(ui)
        }
    }
}
