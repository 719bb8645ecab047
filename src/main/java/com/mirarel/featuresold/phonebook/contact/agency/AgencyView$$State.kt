/*
 * Records the calls the presenter makes on AgencyView and forwards them to the attached views.
 * Each method wraps its call in a command and hands it to the command queue through beforeApply.
 * It then invokes the call on every attached view and finishes with afterApply. Commands with
 * AddToEndSingleStrategy drop any earlier command with the same tag, so a view that attaches later
 * replays only the latest loader and agency calls. Commands with OneExecutionStateStrategy are
 * one-off actions.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `AgencyView$$State` : MvpViewState<AgencyView>(), AgencyView {

    override fun showAgency(agency: AgencyUi) {
        val command = ShowAgencyCommand(agency)
        // beforeApply runs before the no-view check, so the command is queued even when no view is
        // attached and is replayed on attach. The early return skips afterApply in that case.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAgency(agency)
        }

        // afterApply lets the strategy finish its bookkeeping once every attached view has
        // received the call.
        mViewCommands.afterApply(command)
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

    override fun call(phone: String?) {
        // A call made with no view attached stays queued and fires once a view attaches. After it
        // reaches a view, afterApply removes it so it is not repeated.
        val command = CallCommand(phone)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.call(phone)
        }

        mViewCommands.afterApply(command)
    }

    override fun openEmail(email: String?) {
        val command = OpenEmailCommand(email)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openEmail(email)
        }

        mViewCommands.afterApply(command)
    }

    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipBoard(clip: String?) {
        val command = CopyToClipBoardCommand(clip)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipBoard(clip)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Tag strings must differ per method, because AddToEndSingleStrategy removes earlier commands
     * that share a tag.
     */
    inner class ShowAgencyCommand(val agency: AgencyUi) :
        ViewCommand<AgencyView>("showAgency", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AgencyView) {
            view.showAgency(agency)
        }

    }

    inner class ShowLoaderCommand : ViewCommand<AgencyView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AgencyView) {
            view.showLoader()
        }

    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied, so reattaching a view
     * does not dial again. The same holds for the email, URL and clipboard commands below.
     */
    inner class CallCommand(val phone: String?) : ViewCommand<AgencyView>(
        "call",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AgencyView) {
            view.call(phone)
        }

    }

    inner class OpenEmailCommand(val email: String?) : ViewCommand<AgencyView>(
        "openEmail",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AgencyView) {
            view.openEmail(email)
        }

    }

    inner class OpenUrlCommand(val url: String?) : ViewCommand<AgencyView>(
        "openUrl",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AgencyView) {
            view.openUrl(url)
        }

    }

    inner class CopyToClipBoardCommand(val clip: String?) : ViewCommand<AgencyView>(
        "copyToClipBoard",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AgencyView) {
            view.copyToClipBoard(clip)
        }

    }

}
