/*
 * Sits between the presenter and its views. Each call is wrapped in a command and recorded with
 * beforeApply. The command is then sent to every attached view and completed with afterApply. When
 * no view is attached, the recorded command waits in the queue until a view attaches and it is
 * replayed.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class FavoritesContactsViewState : MvpViewState<FavoritesContactsView>(),
    FavoritesContactsView {
    override fun render(state: FavoritesContactsState) {
        val command: RenderCommand = RenderCommand(state)
        mViewCommands.beforeApply(command)
        // This early return skips afterApply, so the command stays queued for a view that attaches
        // later.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        val viewIter: Iterator<FavoritesContactsView> = mViews.iterator()
        while (viewIter.hasNext()) {
            val view: FavoritesContactsView = viewIter.next()
            view.render(state = state)
        }
        mViewCommands.afterApply(command)
    }

    override fun showCount(count: Int) {
        val command: ShowCountCommand = ShowCountCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        val viewIter: Iterator<FavoritesContactsView> = mViews.iterator()
        while (viewIter.hasNext()) {
            val view: FavoritesContactsView = viewIter.next()
            view.showCount(count)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy the queue keeps only the latest render command, so a view that
     * attaches again gets the newest state, not the whole history.
     */
    inner class RenderCommand(val state: FavoritesContactsState) : ViewCommand<FavoritesContactsView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoritesContactsView) {
            view.render(state)
        }
    }

    /**
     * Also AddToEndSingle, so only the most recent count is replayed.
     */
    inner class ShowCountCommand(val count: Int) : ViewCommand<FavoritesContactsView>(
        "showCount",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FavoritesContactsView) {
            view.showCount(count)
        }
    }
}
