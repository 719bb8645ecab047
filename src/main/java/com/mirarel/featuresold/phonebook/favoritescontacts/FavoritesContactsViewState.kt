/*
 * Turns each view call into a command, lets the command queue apply the command's strategy through
 * beforeApply, and then calls every attached view followed by afterApply. When no view is
 * attached, the method returns after beforeApply. The queued command keeps the arguments so it can
 * reapply them to a view later.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `FavoritesContactsView$$State` : MvpViewState<FavoritesContactsView>(), FavoritesContactsView {
    override fun render(state: FavoritesContactsState) {
        val command = RenderCommand(state)

        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command as recorded by beforeApply for a
        // later attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        view@ for (view: FavoritesContactsView in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        view@ for (view: FavoritesContactsView in mViews) {
            view.showCount(count)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the state so the command can render the same snapshot again on replay.
     */
    inner class RenderCommand constructor(val state: FavoritesContactsState) : ViewCommand<FavoritesContactsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesContactsView) {
            view.render(state)
        }
    }

    /**
     * Stores the count so a reattached view gets the last value shown.
     */
    inner class ShowCountCommand constructor(val count: Int) : ViewCommand<FavoritesContactsView>("showCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesContactsView) {
            view.showCount(count)
        }
    }
}
