/*
 * Implements every DocumentScanView call as a queued command, so the presenter can drive the
 * screen whether or not a view is attached. Each method wraps its arguments in a matching inner
 * command and passes it to mViewCommands.beforeApply. It then forwards the call to each attached
 * view and only after that calls afterApply. With no views attached, it returns before afterApply.
 * Every command uses OneExecutionStateStrategy, and its apply method repeats the same call with
 * the stored arguments when the queue replays it.
 */
package com.quararo.documentscanner

import android.graphics.Bitmap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import org.opencv.core.MatOfPoint2f

/**
 * Acts both as the view the presenter talks to and as the keeper of pending commands; mViews and
 * mViewCommands come from MvpViewState.
 */
class `DocumentScanView$$State` : MvpViewState<DocumentScanView>(), DocumentScanView {

    /**
     * Example: setTitle(2, 5) with no view attached builds SetTitleCommand(2, 5), queues it and
     * returns early, so afterApply never runs and the command stays in mViewCommands for a view
     * that attaches later.
     */
    override fun setTitle(currentNumber: Int, totalNumber: Int) {
        val command = SetTitleCommand(currentNumber, totalNumber)
        // beforeApply comes before the views are called, so the command is recorded even when no
        // view receives it.
        mViewCommands.beforeApply(command)

        // forEach yields Unit, so the elvis return fires only when takeIf gives null, that is when
        // mViews is null or empty; the method then skips afterApply.
        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setTitle(currentNumber, totalNumber)
        } ?: return

        // Runs only after every attached view has received the call; under the one-execution
        // strategy this step takes the command out of the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same record, forward and afterApply sequence as setTitle.
     */
    override fun configTopbar(isLastDocument: Boolean) {
        val command = ConfigTopbarCommand(isLastDocument)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.configTopbar(isLastDocument)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds this Bitmap by reference until it is applied, so a view that attaches
     * later gets the same object.
     */
    override fun initImageView(bitmap: Bitmap) {
        val command = InitImageViewCommand(bitmap)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.initImageView(bitmap)
        } ?: return

        mViewCommands.afterApply(command)
    }

    override fun setImageView(bitmap: Bitmap) {
        val command = SetImageViewCommand(bitmap)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setImageView(bitmap)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * The MatOfPoint2f is also kept by reference, so a late view gets whatever points the Mat
     * holds at replay time.
     */
    override fun initPolygonView(bitmap: Bitmap, bitmapPoint: MatOfPoint2f) {
        val command = InitPolygonViewCommand(bitmap, bitmapPoint)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.initPolygonView(bitmap, bitmapPoint)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * Each call creates a new command instance even without arguments, so calls made while
     * detached queue once per call.
     */
    override fun showPlaceholder() {
        val command = ShowPlaceholderCommand()
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.showPlaceholder()
        } ?: return

        mViewCommands.afterApply(command)
    }

    override fun setRevertChangesLoading(isLoading: Boolean) {
        val command = SetRevertChangesLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setRevertChangesLoading(isLoading)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a replay restores loading and inversion together, as
     * they were passed.
     */
    override fun setInvertColorsLoading(isLoading: Boolean, isInverted: Boolean) {
        val command = SetInvertColorsLoadingCommand(isLoading, isInverted)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setInvertColorsLoading(isLoading, isInverted)
        } ?: return

        mViewCommands.afterApply(command)
    }

    override fun setRotateLoading(isLoading: Boolean) {
        val command = SetRotateLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setRotateLoading(isLoading)
        } ?: return

        mViewCommands.afterApply(command)
    }

    override fun setCropping(isEnabled: Boolean) {
        val command = SetCroppingCommand(isEnabled)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setCropping(isEnabled)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * Each toggle queues its own command, so several calls made while detached replay in order and
     * end on the last value.
     */
    override fun setMasking(isEnabled: Boolean) {
        val command = SetMaskingCommand(isEnabled)
        mViewCommands.beforeApply(command)

        mViews.takeIf { !it.isNullOrEmpty() }?.forEach { view ->
            view.setMasking(isEnabled)
        } ?: return

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the setTitle arguments so apply can repeat the call on a view later; the string tag
     * names the method it replays.
     */
    inner class SetTitleCommand(
        val currentNumber: Int,
        val totalNumber: Int
    ) : ViewCommand<DocumentScanView>("setTitle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentScanView) {
            view.setTitle(
                currentNumber,
                totalNumber
            )
        }
    }

    inner class ConfigTopbarCommand(
        val isLastDocument: Boolean
    ) : ViewCommand<DocumentScanView>("configTopbar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentScanView) {
            view.configTopbar(isLastDocument)
        }
    }

    inner class InitImageViewCommand(
        val bitmap: Bitmap
    ) : ViewCommand<DocumentScanView>("initImageView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentScanView) {
            view.initImageView(bitmap)
        }
    }

    inner class SetImageViewCommand(
        val bitmap: Bitmap
    ) : ViewCommand<DocumentScanView>("setImageView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentScanView) {
            view.setImageView(bitmap)
        }
    }

    inner class InitPolygonViewCommand(
        val bitmap: Bitmap,
        val bitmapPoint: MatOfPoint2f
    ) : ViewCommand<DocumentScanView>("initPolygonView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DocumentScanView) {
            view.initPolygonView(bitmap, bitmapPoint)
        }
    }

    /**
     * Has no fields because showPlaceholder takes no arguments; apply only repeats the call.
     */
    inner class ShowPlaceholderCommand : ViewCommand<DocumentScanView>(
        "showPlaceholder",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.showPlaceholder()
        }
    }

    inner class SetRevertChangesLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<DocumentScanView>(
        "setRevertChangesLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.setRevertChangesLoading(isLoading)
        }
    }

    /**
     * apply passes loading first and inverted second, in the order that setInvertColorsLoading
     * takes them.
     */
    inner class SetInvertColorsLoadingCommand(
        val isLoading: Boolean,
        val isInverted: Boolean
    ) : ViewCommand<DocumentScanView>(
        "setInvertColorsLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.setInvertColorsLoading(isLoading, isInverted)
        }
    }

    inner class SetRotateLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<DocumentScanView>(
        "setRotateLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.setRotateLoading(isLoading)
        }
    }

    inner class SetCroppingCommand(
        val isEnabled: Boolean
    ) : ViewCommand<DocumentScanView>(
        "setCropping",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.setCropping(isEnabled)
        }
    }

    /**
     * Like every command here, it uses OneExecutionStateStrategy, matching the annotation on
     * DocumentScanView.
     */
    inner class SetMaskingCommand(
        val isEnabled: Boolean
    ) : ViewCommand<DocumentScanView>(
        "setMasking",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentScanView) {
            view.setMasking(isEnabled)
        }
    }
}
