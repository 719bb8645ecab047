/*
 * Wraps every render call in a command. Moxy's command queue records it, and it goes straight to
 * any attached views. AddToEndSingleStrategy keeps only the newest render command, so a view that
 * attaches later gets the last state replayed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `StickingLayoutsView$$State` : MvpViewState<StickingLayoutsView>(), StickingLayoutsView {

    override fun render(state: LayoutState) {
        RenderCommand(state).apply {
            mViewCommands.beforeApply(this)
            when {
                // With no view attached nothing is drawn now, but the command was already queued
                // in beforeApply and is applied once a view attaches.
                mViews == null || mViews.isEmpty() -> {

                }
                else -> {
                    mViews.forEach { it.render(state) }
                    mViewCommands.afterApply(this)
                }
            }
        }
    }

    inner class RenderCommand(
        val state: LayoutState
    ) : ViewCommand<StickingLayoutsView>("render", AddToEndSingleStrategy::class.java) {

        /**
         * Used when the stored command is replayed to a view that attaches later.
         */
        override fun apply(view: StickingLayoutsView) {
            view.render(state)
        }
    }
}
