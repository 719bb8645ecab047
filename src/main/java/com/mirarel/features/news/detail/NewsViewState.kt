/*
 * Moxy view state for NewsView, written by hand: each interface call is wrapped in a ViewCommand,
 * passed through the command queue, then forwarded to every attached view. The queue keeps each
 * command according to the strategy class given in its constructor, which mirrors the annotation
 * on NewsView, so a view that attaches later has the kept commands replayed. All seven overrides
 * follow the same order: before-apply, then forward, then after-apply.
 */
package com.mirarel.features.news.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.mirarel.dataspace.news.NewsUi
import com.mirarel.features.news.detail.comments.NewsCommentsState

class NewsViewState : MvpViewState<NewsView>(), NewsView {

    /**
     * apply replays the stored argument on a view. The queue acts on the strategy class passed
     * here, not on the NewsView annotation, so the two must stay equal.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<NewsView>(
        "fillAlert", AddToEndStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.fillAlert(ui)
    }

    inner class RenderCommand(val newsUi: NewsUi) : ViewCommand<NewsView>(
        "render", AddToEndStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.render(newsUi)
    }

    inner class RenderCommentsCommand(val newsUi: NewsCommentsState) : ViewCommand<NewsView>(
        "renderComments", AddToEndStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.renderComments(newsUi)
    }

    inner class ClearCommentInputCommand : ViewCommand<NewsView>(
        "clearCommentInput", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.clearCommentInput()
    }

    inner class MoveToCommentsStartCommand : ViewCommand<NewsView>(
        "moveToCommentsStart", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.moveToCommentsStart()
    }

    inner class ShowErrorStubCommand(val error: Throwable) : ViewCommand<NewsView>(
        "showErrorStub", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.showErrorStub(error)
    }

    inner class ShowProgressCommand : ViewCommand<NewsView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsView) = view.showProgress()
    }

    /**
     * Under AddToEndStrategy every render stays queued. Three calls made before a view attaches
     * are replayed as three render calls, oldest first.
     */
    override fun render(ui: NewsUi) {
        val command = RenderCommand(ui)
        // beforeApply runs first so the queue records the command under its strategy even when no
        // view is attached.
        mViewCommands.beforeApply(command)

        // With no views, afterApply is skipped and the command stays queued for the next attach.
        // With views, afterApply lets the strategy drop it, as OneExecutionStateStrategy does
        // after one run.
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.render(ui) }
            mViewCommands.afterApply(command)
        }
    }

    override fun renderComments(newsUi: NewsCommentsState) {
        val command = RenderCommentsCommand(newsUi)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.renderComments(newsUi) }
            mViewCommands.afterApply(command)
        }
    }

    override fun clearCommentInput() {
        val command = ClearCommentInputCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.clearCommentInput() }
            mViewCommands.afterApply(command)
        }
    }

    override fun moveToCommentsStart() {
        val command = MoveToCommentsStartCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.moveToCommentsStart() }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorStub(e: Throwable) {
        val command = ShowErrorStubCommand(e)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showErrorStub(e) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy: a new showProgress replaces the older queued one, so a reattached
     * view gets a single progress call.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showProgress() }
            mViewCommands.afterApply(command)
        }
    }

}
