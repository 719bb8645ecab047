/*
 * Sits between the presenter and its views. Each CalendarSettingsView call is wrapped in a
 * command, handed to the command queue, applied to every attached view, and then reported back to
 * the queue. With no view attached, the command is only recorded, for replay when a view attaches.
 * Five commands use AddToEndSingleStrategy, which replaces an earlier queued command of the same
 * kind. As a result, setGoogleSync and setGoogleUnsync can both stay queued and replay in the
 * order they were last issued.
 */
package com.quararo.calendar.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

open class `CalendarSettingsView$$State` : MvpViewState<CalendarSettingsView>(), CalendarSettingsView {


    override fun setGoogleSync(link: String) {
        val cmd = SetGoogleSyncCommand(link)
        // beforeApply lets the strategy record the command before any view sees it. afterApply
        // runs only if at least one view received it.
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.setGoogleSync(link)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun setGoogleUnsync() {
        val cmd = SetGoogleUnsyncCommand()
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.setGoogleUnsync()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun showLoader() {
        val cmd = ShowLoaderCommand()
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.showLoader()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun showError(error: Throwable) {
        // The command keeps the same Throwable instance, so a replayed error shows exactly what
        // the presenter passed.
        val cmd = ShowErrorCommand(error)
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.showError(error)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun fillAlert(alert: AlertUi) {
        val cmd = FillAlertCommand(alert)
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.fillAlert(alert)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun openLink(link: String) {
        val cmd = OpenLinkCommand(link)
        mViewCommands.beforeApply(cmd)
        if (!mViews.isNullOrEmpty()) {
            for (v in mViews) {
                v.openLink(link)
            }
            // With no view attached, afterApply is skipped, so the pending link stays queued until
            // a view attaches and receives it.
            mViewCommands.afterApply(cmd)
        }
    }

    inner class SetGoogleSyncCommand(val link: String) :
        ViewCommand<CalendarSettingsView>("setGoogleSync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.setGoogleSync(link)
        }
    }

    inner class SetGoogleUnsyncCommand :
        ViewCommand<CalendarSettingsView>("setGoogleUnsync", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.setGoogleUnsync()
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<CalendarSettingsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<CalendarSettingsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(val alert: AlertUi) :
        ViewCommand<CalendarSettingsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.fillAlert(alert)
        }
    }

    /**
     * The only command using OneExecutionStateStrategy, which drops it from the queue once it has
     * reached a view instead of keeping it for replay.
     */
    inner class OpenLinkCommand(val link: String) :
        ViewCommand<CalendarSettingsView>("openLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarSettingsView) {
            view.openLink(link)
        }
    }
}
