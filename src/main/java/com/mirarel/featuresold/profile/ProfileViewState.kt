/*
 * Sits between the presenter and the attached ProfileView instances, recording each call as a
 * command object in the shared mViewCommands queue and forwarding it to every attached view. Each
 * method keeps the same order: build the command, call beforeApply so the strategy can queue it,
 * return early when no view is attached, otherwise call every view and then afterApply. Because
 * queuing happens before the early return, calls made while detached are kept, and the library
 * later replays them through each command's apply.
 */
package com.mirarel.featuresold.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.profile.ries.data.ProfileUi

open class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    override fun showProfile(profile: ProfileUi) {
        val currentCommand = ShowProfileCommand(profile)
        // beforeApply must run before the view check so that a call made with no view attached is
        // still queued; under AddToEndSingleStrategy it also drops an earlier command for the same
        // method, so one profile command remains.
        mViewCommands.beforeApply(currentCommand)
        // With no attached view the method stops here and skips afterApply, so the queued command
        // waits for the next view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProfile(profile)
        }
        // afterApply lets the strategy settle the command; AddToEndSingleStrategy leaves it queued
        // so views attached later receive it too.
        mViewCommands.afterApply(currentCommand)
    }

    override fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean) {
        // isUserAction arrives already resolved, since the interface default of false applies at
        // the caller; the nullable isChecked is passed through unchanged.
        val currentCommand = CheckNotificationsRequestCommand(isChecked, isUserAction)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.checkNotificationsRequest(isChecked, isUserAction)
        }
        // Under OneExecutionStateStrategy, afterApply removes the command, so it reaches the
        // currently attached views once and is not replayed.
        mViewCommands.afterApply(currentCommand)
    }

    override fun openAppSettings() {
        val currentCommand = OpenAppSettingsCommand()
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openAppSettings()
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun checkCallDetectionPermissions() {
        val currentCommand = CheckCallDetectionPermissionsCommand()
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.checkCallDetectionPermissions()
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showLoader() {
        val currentCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showBalance(
        personalValue: CharSequence?,
        bonusValue: CharSequence?,
        accrualValue: CharSequence?
    ) {
        // All three balance values are stored in the command, so a view that attaches before it
        // runs gets the same text; any of them may be null.
        val currentCommand = ShowBalanceCommand(personalValue, bonusValue, accrualValue)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showBalance(personalValue, bonusValue, accrualValue)
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun fillAlert(ui: AlertUi) {
        val currentCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(currentCommand)
    }

    /**
     * Each command carries the call's arguments together with the method name and strategy class
     * that the queue uses to match and order commands; apply repeats the call on one view.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<ProfileView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowBalanceCommand(
        val personalValue: CharSequence?,
        val bonusValue: CharSequence?,
        val accrualValue: CharSequence?
    ) :
        ViewCommand<ProfileView>("showBalance", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showBalance(personalValue, bonusValue, accrualValue)
        }
    }

    /**
     * It carries no arguments, so replaying it only repeats the loader call, and a later
     * showLoader call replaces it in the queue.
     */
    inner class ShowLoaderCommand :
        ViewCommand<ProfileView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showLoader()
        }
    }

    inner class CheckCallDetectionPermissionsCommand :
        ViewCommand<ProfileView>(
            "checkCallDetectionPermissions",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileView) {
            view.checkCallDetectionPermissions()
        }
    }

    inner class OpenAppSettingsCommand :
        ViewCommand<ProfileView>("openAppSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.openAppSettings()
        }
    }

    inner class CheckNotificationsRequestCommand(
        val isChecked: Boolean?,
        val isUserAction: Boolean
    ) : ViewCommand<ProfileView>(
        "checkNotificationsRequest",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.checkNotificationsRequest(isChecked, isUserAction)
        }
    }

    inner class ShowProfileCommand(val profile: ProfileUi) :
        ViewCommand<ProfileView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProfile(profile)
        }
    }

}
