/*
 * Sits between the presenter and the attached views and turns each CallDetectionView call into a
 * command object. Each method gives the command to the queue before delivery, then forwards the
 * call to every attached view. It reports completion only when at least one view received the
 * call. showData and showLoader use AddToEndSingleStrategy, so a re-attached view gets the latest
 * of each replayed. The three permission commands use OneExecutionStateStrategy, so each of them
 * runs once.
 */
package com.mirarel.featuresold.profile.calldetection

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `CallDetectionView$$State` : MvpViewState<CallDetectionView>(), CallDetectionView {

    /**
     * When mViews is null or empty, the command stays only in the queue and is applied when a view
     * attaches. afterApply is skipped in that case because nothing ran.
     */
    override fun showData(data: CallDetection) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showData(data)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun checkCallDetectionPermissions() {
        val command = CheckCallDetectionPermissionsCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.checkCallDetectionPermissions()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun requestCallDetectionPermissions() {
        val command = RequestCallDetectionPermissionsCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.requestCallDetectionPermissions()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun checkOverlayPermission() {
        val command = CheckOverlayPermissionCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.checkOverlayPermission()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndSingle keeps one command of each type at the end of the queue. After showLoader,
     * showData(a) and showData(b), a newly attached view replays showLoader, then showData(b).
     */
    inner class ShowDataCommand(val data: CallDetection) :
            ViewCommand<CallDetectionView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CallDetectionView) {
            view.showData(data)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<CallDetectionView>(
            "showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CallDetectionView) {
            view.showLoader()
        }
    }


    /**
     * OneExecution commands are dropped after they are applied, so a re-created view does not
     * repeat the check. A command issued while no view is attached waits for the next attach.
     */
    inner class CheckCallDetectionPermissionsCommand : ViewCommand<CallDetectionView>(
            "checkCallDetectionPermissions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallDetectionView) {
            view.checkCallDetectionPermissions()
        }
    }

    inner class RequestCallDetectionPermissionsCommand : ViewCommand<CallDetectionView>(
            "requestCallDetectionPermissions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallDetectionView) {
            view.requestCallDetectionPermissions()
        }
    }

    inner class CheckOverlayPermissionCommand : ViewCommand<CallDetectionView>(
            "checkOverlayPermission", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CallDetectionView) {
            view.checkOverlayPermission()
        }
    }
}
