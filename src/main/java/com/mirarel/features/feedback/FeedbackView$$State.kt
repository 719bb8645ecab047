/*
 * Keeps every FeedbackView call as a command so that views attaching later still receive it. Each
 * override wraps its arguments in a ViewCommand and passes it to mViewCommands.beforeApply. It
 * then forwards the call to every attached view and finally calls afterApply. When no view is
 * attached it returns before afterApply, so the command stays queued for replay. The command
 * strategies match the annotations on FeedbackView: renderDraft keeps only its latest draft, while
 * the others are one-shot commands.
 */
package com.mirarel.features.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `FeedbackView$$State` : MvpViewState<FeedbackView>(), FeedbackView {

    /**
     * RenderDraftCommand uses AddToEndSingleStrategy, so a later draft replaces the queued one and
     * a reattaching view sees only the newest state.
     */
    override fun renderDraft(feedbackState: FeedbackState) {
        val command = RenderDraftCommand(feedbackState)
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays in
        // mViewCommands and is applied when a view attaches.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.renderDraft(feedbackState)
        }

        // afterApply lets the command's strategy update the queue after delivery; a one-shot
        // command is then no longer replayed to views that attach later.
        mViewCommands.afterApply(command)
    }

    override fun showTitleError() {
        val command = ShowTitleErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.showTitleError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDescriptionError() {
        val command = ShowDescriptionErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.showDescriptionError()
        }

        mViewCommands.afterApply(command)
    }

    override fun getPhotoFromCamera() {
        val command = GetPhotoFromCameraCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.getPhotoFromCamera()
        }

        mViewCommands.afterApply(command)
    }

    override fun getPhotoFromGallery() {
        val command = GetPhotoFromGalleryCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.getPhotoFromGallery()
        }

        mViewCommands.afterApply(command)
    }

    override fun getDocument() {
        val command = GetDocumentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.getDocument()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        val command = ChangeButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view: FeedbackView in mViews!!) {
            view.changeButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command's tag and strategy class match the annotation on the FeedbackView method of the
     * same name; apply replays the stored arguments on one view.
     */
    inner class RenderDraftCommand(val feedbackState: FeedbackState) : ViewCommand<FeedbackView>("renderDraft", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.renderDraft(feedbackState)
        }
    }

    /**
     * One-shot: once delivered, the error is not shown again to a view that attaches afterwards.
     */
    inner class ShowTitleErrorCommand : ViewCommand<FeedbackView>("showTitleError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showTitleError()
        }
    }

    inner class ShowDescriptionErrorCommand : ViewCommand<FeedbackView>("showDescriptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.showDescriptionError()
        }
    }

    inner class GetPhotoFromCameraCommand : ViewCommand<FeedbackView>("getPhotoFromCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.getPhotoFromCamera()
        }
    }

    inner class GetPhotoFromGalleryCommand : ViewCommand<FeedbackView>("getPhotoFromGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.getPhotoFromGallery()
        }
    }

    inner class GetDocumentCommand : ViewCommand<FeedbackView>("getDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.getDocument()
        }
    }

    /**
     * The AlertUi is held by the command, so a queued alert is delivered with the content from the
     * original call.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<FeedbackView>("fillAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.fillAlert(ui)
        }
    }

    /**
     * isVisible is captured when the command is built, so a queued command replays the value from
     * the original call rather than a later one.
     */
    inner class ChangeButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedbackView>("changeButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedbackView) {
            view.changeButtonVisibility(isVisible)
        }
    }
}
