/*
 * Moxy view state for the project declaration screen. showLoader, showError and showData each
 * become a command that is recorded, then applied to the attached views or left queued for a view
 * that attaches later.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.projectDeclaration.ProjectDeclaration

class `ProjectDeclarationView$$State` : MvpViewState<ProjectDeclarationView>(), ProjectDeclarationView {

    /**
     * The three commands are separate classes, so the queue can hold one of each and replays them
     * in the order they were last sent.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        // Leaving early keeps the command queued and skips afterApply.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<ProjectDeclarationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectDeclarationView) = view.showLoader()
    }

    /**
     * The Throwable is stored in the command and handed again to each reattached view.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<ProjectDeclarationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectDeclarationView) = view.showError(error)
    }

    override fun showData(list: List<ProjectDeclaration>) {
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showData(list)
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list showData received, for replay.
     */
    inner class ShowDataCommand(val list: List<ProjectDeclaration>) :
        ViewCommand<ProjectDeclarationView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProjectDeclarationView) = view.showData(list)
    }
}
