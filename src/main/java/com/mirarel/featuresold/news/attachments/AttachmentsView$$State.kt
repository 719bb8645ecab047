/*
 * Stands between presenter and views: each render call is recorded as a command and passed to
 * every attached view.
 */
package com.mirarel.featuresold.news.attachments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

internal open class `AttachmentsView$$State` : MvpViewState<AttachmentsView>(), AttachmentsView {

    override fun render(state: AttachmentsListState) {
        val command = RenderCommand(state)
        // The command is recorded even with no view attached; AddToEndSingleStrategy keeps only
        // the latest render, which is replayed to views that attach later.
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews?.forEach { it.render(state) }
            mViewCommands.afterApply(command)
        }
    }

    open inner class RenderCommand(@JvmField val state: AttachmentsListState)
        : ViewCommand<AttachmentsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AttachmentsView) = view.render(state)
    }
}
