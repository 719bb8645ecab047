/*
 * Records each call made on GenplanView as a command object and forwards it to every currently
 * attached view, so the command list in mViewCommands can replay state to views that attach later.
 * Every method follows the same sequence: it builds the command, passes it to beforeApply so the
 * strategy can update the stored list, and returns early if no view is attached. Otherwise it
 * calls the same method on each view and finally hands the command to afterApply. The strategy
 * given to each command decides whether it is kept, replaced or dropped.
 */
package com.veltario.objectsui.newcomplex.genplan

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.placeholder.PlaceholderUi

/**
 * Implements GenplanView itself, so the presenter can call view methods on this object whether or
 * not a real view is attached.
 */
class `GenplanView$$State` : MvpViewState<GenplanView>(), GenplanView {
    override fun loadScheme(lands: List<NewHouseLand>) {
        val command = LoadSchemeCommand(lands)
        // beforeApply runs even with no views attached, so a stored command can still be replayed
        // through its apply method when a view attaches.
        mViewCommands.beforeApply(command)
        // With no views attached, afterApply is skipped. A OneExecutionStateStrategy command
        // therefore stays in the list until a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loadScheme(lands)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command once it has been applied, so it is not
     * replayed to views that attach afterwards.
     */
    inner class LoadSchemeCommand internal constructor(val lands: List<NewHouseLand>) : ViewCommand<GenplanView>("loadScheme", OneExecutionStateStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.loadScheme(lands)
        }
    }

    override fun showError(placeholderUi: PlaceholderUi) {
        val command = ShowErrorCommand(placeholderUi)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(placeholderUi)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showError command and moves it to the end of
     * the list, so a reattached view sees only the most recent error.
     */
    inner class ShowErrorCommand internal constructor(val placeholderUi: PlaceholderUi) : ViewCommand<GenplanView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.showError(placeholderUi)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand internal constructor() : ViewCommand<GenplanView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.showLoader()
        }
    }

    override fun showScheme(image: Bitmap, lands: List<NewHouseLand>) {
        val command = ShowSchemeCommand(image, lands)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showScheme(image, lands)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSchemeCommand internal constructor(val image: Bitmap, val lands: List<NewHouseLand>) : ViewCommand<GenplanView>("showScheme", AddToEndSingleStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.showScheme(image, lands)
        }
    }

    override fun showInfo(newHouse: NewHouseLand) {
        val command = ShowInfoCommand(newHouse)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInfo(newHouse)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means this command is never stored. A view that is not attached when showInfo
     * is called never receives it.
     */
    inner class ShowInfoCommand internal constructor(val newHouse: NewHouseLand) : ViewCommand<GenplanView>("showInfo", SkipStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.showInfo(newHouse)
        }
    }

    override fun hideSelection() {
        val command = HideSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideSelection()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideSelectionCommand internal constructor() : ViewCommand<GenplanView>("hideSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(view : GenplanView) {
            view.hideSelection()
        }
    }
}
