/*
 * Keeps a queue of commands for PreviewPhotoView so that calls made while no view is attached can
 * be replayed later. Each interface method builds a command and hands it to
 * mViewCommands.beforeApply. It then forwards the call to every attached view and only then calls
 * afterApply. The strategy class on each command decides replay: loadPhoto runs once, while
 * showPhoto and fillPlaceholderUi keep only their latest call.
 */
package com.veltario.coreandroid.previewphoto

import android.graphics.drawable.Drawable
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.placeholder.PlaceholderUi

class `PreviewPhotoView$$State` : MvpViewState<PreviewPhotoView>(), PreviewPhotoView {

    override fun loadPhoto(url: String) {
        val any = LoadPhotoCommand(url)
        // The command is registered before any view is touched, so the strategy queues it even
        // when no view is attached and it can be applied on the next attach.
        mViewCommands.beforeApply(any)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.loadPhoto(url)
            }
            // afterApply runs only when at least one view received the call. With
            // OneExecutionStateStrategy this drops the command, so a view that attaches later does
            // not load the same url again.
            mViewCommands.afterApply(any)
        }
    }

    override fun showPhoto(drawable: Drawable) {
        val any = ShowPhotoCommand(drawable)
        mViewCommands.beforeApply(any)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPhoto(drawable)
            }
            mViewCommands.afterApply(any)
        }
    }

    override fun fillPlaceholderUi(ui: PlaceholderUi) {
        val any = FillPlaceholderUiCommand(ui)
        mViewCommands.beforeApply(any)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.fillPlaceholderUi(ui)
            }
            mViewCommands.afterApply(any)
        }
    }

    /**
     * Holds the url so the queued call can be applied again to a view that attaches later.
     */
    inner open class LoadPhotoCommand(val url: String) : ViewCommand<PreviewPhotoView>("loadPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PreviewPhotoView) {
            view.loadPhoto(url)
        }
    }

    /**
     * AddToEndSingleStrategy replaces any earlier showPhoto in the queue, so a newly attached view
     * gets only the newest drawable.
     */
    inner open class ShowPhotoCommand(val drawable: Drawable) : ViewCommand<PreviewPhotoView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PreviewPhotoView) {
            view.showPhoto(drawable)
        }
    }

    inner open class FillPlaceholderUiCommand(val ui: PlaceholderUi) : ViewCommand<PreviewPhotoView>("fillPlaceholderUi", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PreviewPhotoView) {
            view.fillPlaceholderUi(ui)
        }
    }
}
