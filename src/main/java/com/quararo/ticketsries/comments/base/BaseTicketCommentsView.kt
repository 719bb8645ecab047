/*
 * Declares the commands a ticket comments screen accepts. Each command is tagged with how the view
 * state keeps it: most replace their earlier call and are replayed when a view reattaches, while
 * clearInput runs only once.
 */
package com.quararo.ticketsries.comments.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.comment.CommentUi
import com.veltario.uikit.alert.AlertUi

interface BaseTicketCommentsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComments(comments: List<CommentUi>)

    /**
     * This command runs once, so a re-created screen does not wipe out text that was typed after
     * the input was cleared.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearInput()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideKeyboard()
}
