/*
 * Sits between the presenter and any attached screens, and turns each view call into a command
 * object that is both queued and delivered. Calls made while no screen is attached stay in the
 * queue and reach the screen once one attaches, as the library's view-state handling provides. The
 * four rendering commands use the add-to-end-single strategy, so a reattached screen replays the
 * latest of each kind in call order. The four action commands use one-execution, so each runs once
 * and then leaves the queue.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi

class `DetailedRecommendationsView$$State` : MvpViewState<DetailedRecommendationsView>(),
    DetailedRecommendationsView {

    /**
     * Every method here keeps the same order: record the command, deliver it to each attached
     * view, then let the strategy finish with it. Changing that order would lose commands sent
     * before a view attaches.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs before the attached-views check, so the command is kept even when
        // nothing is on screen. With add-to-end-single, calling showLoader, then showContent, then
        // showLoader again leaves the queue as showContent followed by showLoader.
        this.mViewCommands.beforeApply(command)
        // With no views attached, afterApply is skipped, so a one-execution command stays queued
        // until a view attaches and runs it.
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.showLoader()
        }
        // For one-execution commands this removes the command after delivery, so a later reattach
        // does not repeat it. Rendering commands stay queued for replay.
        this.mViewCommands.afterApply(command)
    }

    override fun showContent(items: List<ScreenElement>) {
        val command = ShowContentCommand(items)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.showContent(items)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.showError(error)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.fillAlert(ui)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun onPhoneClick(phone: String) {
        val command = OnPhoneClickCommand(phone)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.onPhoneClick(phone)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun openContactsSheet(items: List<ClientContactsItem>) {
        val command = OpenContactsSheetCommand(items)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.openContactsSheet(items)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun tryOpenLink(link: String) {
        val command = TryOpenLinkCommand(link)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.tryOpenLink(link)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews!!.isEmpty()) {
            return
        }
        for (view in this.mViews!!) {
            view.shareLink(link)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class decide how this command is merged in the queue. apply is
     * what runs when the command is replayed to a newly attached view.
     */
    inner class ShowLoaderCommand :
        ViewCommand<DetailedRecommendationsView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedRecommendationsView) {
            view.showLoader()
        }

    }


    /**
     * Keeps the list it was created with, so a replay re-sends the items from the most recent
     * showContent call.
     */
    inner class ShowContentCommand(val items: List<ScreenElement>) :
        ViewCommand<DetailedRecommendationsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.showContent(this.items)
        }

    }


    /**
     * This command, the loader command and the content command each keep their own latest entry. A
     * reattached view may therefore replay all three in the order they were last called.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<DetailedRecommendationsView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailedRecommendationsView) {
            view.showError(this.error)
        }

    }


    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<DetailedRecommendationsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.fillAlert(this.ui)
        }

    }


    /**
     * Uses one-execution, so a phone tap issued while the screen is detached fires once on
     * reattach and is not repeated after that.
     */
    inner class OnPhoneClickCommand(val phone: String) :
        ViewCommand<DetailedRecommendationsView>("onPhoneClick",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.onPhoneClick(this.phone)
        }

    }


    inner class OpenContactsSheetCommand(val items: List<ClientContactsItem>) :
        ViewCommand<DetailedRecommendationsView>("openContactsSheet",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.openContactsSheet(this.items)
        }

    }


    inner class TryOpenLinkCommand(val link: String) :
        ViewCommand<DetailedRecommendationsView>("tryOpenLink",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.tryOpenLink(this.link)
        }

    }


    inner class ShareLinkCommand(val link: String) :
        ViewCommand<DetailedRecommendationsView>("shareLink",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedRecommendationsView) {
            view.shareLink(this.link)
        }

    }

}
