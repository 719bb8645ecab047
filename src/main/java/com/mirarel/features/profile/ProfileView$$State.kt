/*
 * Records each ProfileView call as a command and passes it on to every attached view, so that a
 * view which attaches later or is recreated can be brought up to date from the queue. Each
 * override builds its command and hands it to mViewCommands.beforeApply, which places it by its
 * strategy. It then calls the same method on each view in mViews and finishes with afterApply. The
 * inner command classes tie each method to a strategy and replay the stored arguments through
 * apply.
 */
package com.mirarel.features.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.profile.ries.dataspace.ProfileUi

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * Every override below follows this pattern. The command enters the queue before the views are
     * checked, so a call made while no view is attached is not lost and is replayed through
     * ShowProfileCommand.apply later.
     */
    override fun showProfile(profile: ProfileUi) {
        ShowProfileCommand(profile).apply {
            mViewCommands.beforeApply(this)

            // Returning here skips afterApply. For a OneExecutionStateStrategy command, afterApply
            // is the step that drops it from the queue, so the command stays pending until a view
            // attaches.
            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showProfile(profile)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * A null isChecked is stored and passed through unchanged, so views must handle it themselves.
     */
    override fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean) {
        CheckNotificationsRequestCommand(isChecked, isUserAction).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.checkNotificationsRequest(isChecked, isUserAction)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun openAppSettings() {
        OpenAppSettingsCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.openAppSettings()
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun checkCallDetectionPermissions() {
        CheckCallDetectionPermissionsCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.checkCallDetectionPermissions()
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showLoader() {
        ShowLoaderCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showLoader()
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showBalance(billsBalance: List<CharSequence>) {
        ShowBalanceCommand(billsBalance).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.showBalance(billsBalance)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.fillAlert(ui)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest ShowProfileCommand, so a view that attaches
     * later gets the latest profile once.
     */
    inner class ShowProfileCommand(val profile: ProfileUi) :
        ViewCommand<ProfileView>("showProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) = view.showProfile(profile)
    }

    /**
     * One-shot: after delivery to an attached view it leaves the queue, so a recreated view does
     * not get it again.
     */
    inner class CheckNotificationsRequestCommand(
        val isChecked: Boolean?, val isUserAction: Boolean,
    ) :
        ViewCommand<ProfileView>("checkNotificationsRequest", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) = view.checkNotificationsRequest(isChecked, isUserAction)
    }

    inner class OpenAppSettingsCommand :
        ViewCommand<ProfileView>("openAppSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) = view.openAppSettings()
    }

    inner class CheckCallDetectionPermissionsCommand :
        ViewCommand<ProfileView>("checkCallDetectionPermissions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) = view.checkCallDetectionPermissions()
    }

    /**
     * Only another ShowLoaderCommand replaces this one, and a later showProfile does not remove
     * it. Replay order therefore decides which of the two takes effect last.
     */
    inner class ShowLoaderCommand :
        ViewCommand<ProfileView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) = view.showLoader()
    }

    /**
     * Unlike the profile, balances are one-shot and are not replayed to a view that attaches after
     * delivery.
     */
    inner class ShowBalanceCommand(val billsBalance: List<CharSequence>) :
        ViewCommand<ProfileView>("showBalance", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) = view.showBalance(billsBalance)
    }

    /**
     * The latest alert contents are kept and reapplied to views that attach later.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<ProfileView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) = view.fillAlert(ui)
    }
}
