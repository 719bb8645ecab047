/*
 * Sits between a presenter and its attached UploadEstateItemView instances, so calls made while no
 * view is attached are not lost. Each view method wraps its arguments in a command and queues it
 * with beforeApply. It then forwards the call to every attached view, and only after that calls
 * afterApply. Each command's strategy decides what stays queued for views that attach later: the
 * newest state-setting call of each kind, or a one-shot event kept until it has been delivered
 * once.
 */
package com.mirarel.featuresold.estate.upload

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.mirarel.features.estate.upload.UploadPhotosState

/**
 * The $$State suffix follows Moxy's naming for a view's state class, and the backticks let the
 * dollar signs appear in the name.
 */
open class `UploadEstateItemView$$State` : MvpViewState<UploadEstateItemView>(), UploadEstateItemView {
    /**
     * AddToEndSingleStrategy keeps only the newest render. A view that attaches after several
     * calls gets a single render with the last photos state.
     */
    inner class RenderCommand(val photos: UploadPhotosState) : ViewCommand<UploadEstateItemView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.render(photos)
        }
    }

    override fun render(photos: UploadPhotosState) {
        val command = RenderCommand(photos)
        // Queuing happens before any view is called, so the command is recorded even when no view
        // is attached.
        mViewCommands.beforeApply(command)

        // With a null or empty view set, nothing is called and afterApply is skipped. The queued
        // command then waits for the next view that attaches.
        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.render(photos)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * OneExecutionStateStrategy treats this as an event. afterApply removes it once it has been
     * delivered. If no view is attached, it stays queued and reaches the next view exactly once.
     */
    inner class OnGetFromCameraCommand : ViewCommand<UploadEstateItemView>("onGetFromCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.onGetFromCamera()
        }
    }

    override fun onGetFromCamera() {
        val command = OnGetFromCameraCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.onGetFromCamera()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class OnGetFromGalleryCommand : ViewCommand<UploadEstateItemView>("onGetFromGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.onGetFromGallery()
        }
    }

    override fun onGetFromGallery() {
        val command = OnGetFromGalleryCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.onGetFromGallery()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both flags share one command. While detached, a call with (false, true) followed by one with
     * (true, false) replays only (true, false), so the first forAllObjects value is lost.
     */
    inner class SetButtonsEnabledCommand(val isEnabled: Boolean, val forAllObjects: Boolean) : ViewCommand<UploadEstateItemView>("setButtonsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.setButtonsEnabled(isEnabled, forAllObjects)
        }
    }

    /**
     * The default for forAllObjects is inherited from the interface; an override cannot restate
     * it.
     */
    override fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean) {
        val command = SetButtonsEnabledCommand(isEnabled, forAllObjects)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.setButtonsEnabled(isEnabled, forAllObjects)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<UploadEstateItemView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetEditingCommand(val isEditing: Boolean) : ViewCommand<UploadEstateItemView>("setEditing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.setEditing(isEditing)
        }
    }

    override fun setEditing(isEditing: Boolean) {
        val command = SetEditingCommand(isEditing)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.setEditing(isEditing)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the last loading value is kept. A view reattaching mid-rotation shows the spinner only
     * if that last call passed true.
     */
    inner class SetRotateLoadingCommand(val isLoading: Boolean) : ViewCommand<UploadEstateItemView>("setRotateLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.setRotateLoading(isLoading)
        }
    }

    override fun setRotateLoading(isLoading: Boolean) {
        val command = SetRotateLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.setRotateLoading(isLoading)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * isAllSelect travels in the same command as isLoading, so a replay restores both from one
     * call.
     */
    inner class SetSelectAllLoadingCommand(val isLoading: Boolean,val isAllSelect: Boolean) : ViewCommand<UploadEstateItemView>("setSelectAllLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.setSelectAllLoading(isLoading, isAllSelect)
        }
    }

    override fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean) {
        val command = SetSelectAllLoadingCommand(isLoading, isAllSelect)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.setSelectAllLoading(isLoading, isAllSelect)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like the camera and gallery calls, the tip is a one-shot event and is not shown again after
     * it has reached a view.
     */
    inner class ShowRotatePhotoTipCommand : ViewCommand<UploadEstateItemView>("showRotatePhotoTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UploadEstateItemView) {
            view.showRotatePhotoTip()
        }
    }

    override fun showRotatePhotoTip() {
        val command = ShowRotatePhotoTipCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach {
                it.showRotatePhotoTip()
            }
            mViewCommands.afterApply(command)
        }
    }
}
