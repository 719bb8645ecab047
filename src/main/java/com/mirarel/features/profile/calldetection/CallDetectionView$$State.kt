/*
 * Records each CallDetectionView call and forwards it for Moxy. Each method wraps the call in a
 * command, registers it with the command queue, passes it to every attached view, and then lets
 * the queue finish the command. The showData and showLoader commands use AddToEndSingleStrategy,
 * so only the latest of each is kept and replayed to a view that attaches later. The three
 * permission commands use OneExecutionStateStrategy and are delivered once, either right away or
 * to the next view that attaches.
 */
package com.mirarel.features.profile.calldetection

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `CallDetectionView$$State` : MvpViewState<CallDetectionView>(), CallDetectionView {

    override fun showData(data: CallDetection) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        // With no attached view, the method returns right after beforeApply: the command stays
        // queued for replay and afterApply is skipped.
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showData(data)
        }

        // afterApply runs only after every view has received the call; for one-execution commands,
        // this is where the strategy drops the command.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun checkCallDetectionPermissions() {
        val command = CheckCallDetectionPermissionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.checkCallDetectionPermissions()
        }

        mViewCommands.afterApply(command)
    }

    override fun requestCallDetectionPermissions() {
        val command = RequestCallDetectionPermissionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.requestCallDetectionPermissions()
        }

        mViewCommands.afterApply(command)
    }

    override fun checkOverlayPermission() {
        val command = CheckOverlayPermissionCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.checkOverlayPermission()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the data so the command can apply the same state again when a view reattaches.
     */
    open inner class ShowDataCommand(val data: CallDetection) :
        ViewCommand<CallDetectionView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CallDetectionView) = view.showData(data)
    }

    open inner class ShowLoaderCommand :
        ViewCommand<CallDetectionView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CallDetectionView) = view.showLoader()
    }

    open inner class CheckCallDetectionPermissionsCommand :
        ViewCommand<CallDetectionView>("checkCallDetectionPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallDetectionView) = view.checkCallDetectionPermissions()
    }

    open inner class RequestCallDetectionPermissionsCommand :
        ViewCommand<CallDetectionView>("requestCallDetectionPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallDetectionView) = view.requestCallDetectionPermissions()
    }

    open inner class CheckOverlayPermissionCommand :
        ViewCommand<CallDetectionView>("checkOverlayPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CallDetectionView) = view.checkOverlayPermission()
    }
}
