/*
 * Records each FixationBuilderView call as a command and forwards it to every attached view, so
 * the latest screen state can be replayed later. Each override builds its command and hands it to
 * mViewCommands.beforeApply, which updates the command queue according to the command's strategy.
 * Then, only if at least one view is attached, it calls the same method on each view and reports
 * afterApply. All five commands use AddToEndSingleStrategy keyed by the method name, so the queue
 * holds at most one command per method, the newest.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `FixationBuilderView$$State` : MvpViewState<FixationBuilderView>(), FixationBuilderView {

    override fun showLoader() {
        ShowLoaderCommand().run {
            // The command is queued before the view check, so the call is kept even when no view
            // is attached, and a view that attaches later still receives it.
            mViewCommands.beforeApply(this)
            // A null or empty view set skips delivery and afterApply, so queuing the command is
            // the only effect.
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.showLoader() }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun showContent(data: List<Any?>) {
        ShowContentCommand(data).run {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.showContent(data) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        FillPlaceholderCommand(ui).run {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.fillPlaceholder(ui) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun fillAlert(ui: AlertUi?) {
        FillAlertCommand(ui).run {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.fillAlert(ui) }
                mViewCommands.afterApply(this)
            }
        }
    }

    override fun changeFixButtonEnabled(isEnabled: Boolean) {
        ChangeFixButtonEnabledCommand(isEnabled).run {
            mViewCommands.beforeApply(this)
            mViews?.takeIf { it.isNotEmpty() }?.let { views ->
                views.forEach { it.changeFixButtonEnabled(isEnabled) }
                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * Stores the flag so that replay to a newly attached view restores the last enabled state; the
     * tag string is what AddToEndSingleStrategy uses to drop older instances.
     */
    inner class ChangeFixButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<FixationBuilderView>("changeFixButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FixationBuilderView) {
            view.changeFixButtonEnabled(isEnabled)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi?) : ViewCommand<FixationBuilderView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FixationBuilderView) {
            view.fillAlert(ui)
        }
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) : ViewCommand<FixationBuilderView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FixationBuilderView) {
            view.fillPlaceholder(ui)
        }
    }

    inner class ShowContentCommand(val data: List<Any?>) : ViewCommand<FixationBuilderView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FixationBuilderView) {
            view.showContent(data)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<FixationBuilderView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FixationBuilderView) {
            view.showLoader()
        }
    }
}
