/*
 * Records each NewsView call as a command, so that a view attaching later can be brought up to
 * date. Every override builds a command and passes it to mViewCommands.beforeApply. It then
 * forwards the call to each attached view, and only after that calls afterApply. Each command uses
 * AddToEndSingleStrategy, which in Moxy drops an earlier command of the same type before appending
 * the new one. Replay therefore holds the latest call of each kind, in the order those calls were
 * made.
 */
package com.mirarel.featuresold.news.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.news.NewsUi
import com.mirarel.featuresold.news.comments.NewsCommentPreviewUi

class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {

    override fun render(newsUi: NewsUi) {
        val command = RenderCommand(newsUi)
        // beforeApply runs before any view is touched, so the queue is updated even when nothing
        // is attached.
        mViewCommands.beforeApply(command)

        // mViews is null or empty while no view is attached; the call is then only queued, and
        // afterApply is reached only after at least one view has received it.
        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.render(newsUi) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCommentsLoading() {
        val command = ShowCommentsLoadingCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showCommentsLoading() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCommentsError() {
        val command = ShowCommentsErrorCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showCommentsError() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showComments(comments: List<NewsCommentPreviewUi>, scrollToBottom: Boolean) {
        // The command keeps a reference to this list, so replay hands a view the same list object.
        val command = ShowCommentsCommand(comments, scrollToBottom)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showComments(comments, scrollToBottom) }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideComments() {
        val command = HideCommentsCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.hideComments() }
            mViewCommands.afterApply(command)
        }
    }

    override fun clearComments() {
        val command = ClearCommentsCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.clearComments() }
            mViewCommands.afterApply(command)
        }
    }

    // Alert
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command stores one call's arguments, and apply repeats that call on a view during
     * replay; the string given to ViewCommand names the command.
     */
    inner class RenderCommand internal constructor(
        val newsUi: NewsUi
    ) : ViewCommand<NewsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.render(newsUi)
        }
    }

    /**
     * Loading, error, showComments, hide and clear are separate command types, so none replaces
     * another. For example, after showCommentsLoading then showComments, a reattached view
     * receives both in that order.
     */
    inner class ShowCommentsLoadingCommand internal constructor(
    ) : ViewCommand<NewsView>("showCommentsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showCommentsLoading()
        }
    }

    inner class ShowCommentsErrorCommand internal constructor(
    ) : ViewCommand<NewsView>("showCommentsError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showCommentsError()
        }
    }

    /**
     * Only the newest showComments survives, so replay restores the latest list and its
     * scrollToBottom flag, not every earlier page.
     */
    inner class ShowCommentsCommand internal constructor(
        val comments: List<NewsCommentPreviewUi>,
        val scrollToBottom: Boolean
    ) : ViewCommand<NewsView>("showComments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showComments(comments, scrollToBottom)
        }
    }

    inner class HideCommentsCommand internal constructor(
    ) : ViewCommand<NewsView>("hideComments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.hideComments()
        }
    }

    inner class ClearCommentsCommand internal constructor(
    ) : ViewCommand<NewsView>("clearComments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.clearComments()
        }
    }

    /**
     * A new fillAlert replaces the queued one, so a reattached view sees only the most recent
     * alert content.
     */
    inner class FillAlertCommand internal constructor(
        val ui: AlertUi
    ) : ViewCommand<NewsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.fillAlert(ui)
        }
    }
}
