/*
 * Implements SpecialistView as a Moxy view state that sits between the presenter and the real
 * views. Each override wraps its arguments in a matching ViewCommand and passes it to execute. The
 * command queue records it according to its strategy, and the call then goes to every attached
 * view. Commands keep their arguments, callback lambdas included. A queued command can therefore
 * be replayed later through its apply method onto a view that attaches afterward.
 */
package com.mirarel.featuresold.speciallist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `SpecialistView$$State` : MvpViewState<SpecialistView>(), SpecialistView {

    override fun render(state: SpecialistState) {
        RenderCommand(state).execute { render(state) }
    }

    override fun call(phone: String) {
        CallCommand(phone).execute { call(phone) }
    }

    override fun openEmail(email: String) {
        OpenEmailCommand(email).execute { openEmail(email) }
    }

    override fun showSelectorMessengers(phone: String) {
        ShowSelectorMessengersCommand(phone).execute { showSelectorMessengers(phone) }
    }

    override fun setFavoriteIcon(isFavorite: Boolean) {
        SetFavoriteIconCommand(isFavorite).execute { setFavoriteIcon(isFavorite) }
    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).execute { fillAlert(ui) }
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        TryOpenLinkCommand(link, onSuccess, onError).execute { tryOpenLink(link, onSuccess, onError) }
    }

    override fun tryOpenTelegram(phone: String, onSuccess: () -> Unit, onError: () -> Unit) {
        TryOpenTelegramCommand(phone, onSuccess, onError).execute { tryOpenTelegram(phone, onSuccess, onError) }
    }

    // Records the command in the view state and applies it to every attached view
    private inline fun ViewCommand<SpecialistView>.execute(action: SpecialistView.() -> Unit) {
        // beforeApply runs even when no view is attached, so the strategy queues the command
        // first. Under AddToEndSingleStrategy an earlier command of the same class is dropped, so
        // only the newest render, favorite icon or alert state survives.
        mViewCommands.beforeApply(this)
        val views = mViews
        // With no attached views, both the loop and afterApply are skipped. The command stays
        // queued and reaches the next view that attaches.
        if (views != null && views.isNotEmpty()) {
            for (view in views) {
                view.action()
            }
            // afterApply runs once, after every view got the call. For OneExecutionStateStrategy
            // it removes the command, so a call or link opening is not repeated on re-attach.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The tag and strategy class of each command match the annotation on the SpecialistView
     * method. apply replays the stored arguments onto a view restored later.
     */
    inner class RenderCommand(val state: SpecialistState) : ViewCommand<SpecialistView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.render(state)
    }

    inner class CallCommand(val phone: String) : ViewCommand<SpecialistView>(
        "call",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.call(phone)
    }

    inner class OpenEmailCommand(val email: String) : ViewCommand<SpecialistView>(
        "openEmail",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.openEmail(email)
    }

    inner class ShowSelectorMessengersCommand(val phone: String) : ViewCommand<SpecialistView>(
        "showSelectorMessengers",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.showSelectorMessengers(phone)
    }

    inner class SetFavoriteIconCommand(val isFavorite: Boolean) : ViewCommand<SpecialistView>(
        "setFavoriteIcon",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.setFavoriteIcon(isFavorite)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<SpecialistView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SpecialistView) = view.fillAlert(ui)
    }

    inner class TryOpenLinkCommand(val link: String, val onSuccess: () -> Unit, val onError: () -> Unit) :
        ViewCommand<SpecialistView>(
            "tryOpenLink",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SpecialistView) = view.tryOpenLink(link, onSuccess, onError)
    }

    inner class TryOpenTelegramCommand(val phone: String, val onSuccess: () -> Unit, val onError: () -> Unit) :
        ViewCommand<SpecialistView>(
            "tryOpenTelegram",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SpecialistView) = view.tryOpenTelegram(phone, onSuccess, onError)
    }

}
