package com.mirarel.features.compilations.notsendedcompilation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

/**
 * Records each view call as a command so later-attached views get the same state, and forwards the
 * call to views already attached.
 */
class `NotSendedCompilationView$$State` : MvpViewState<NotSendedCompilationView>(),
    NotSendedCompilationView {
    /**
     * Call apply method when your View need init. This method will be call after attachView();
     */
    inner class ShowDataCommand(val data: List<EstateObjectPreviewRies>) :
        ViewCommand<NotSendedCompilationView>("showData", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the argument captured when the call was made, null included.
         */
        override fun apply(mvpView: NotSendedCompilationView) {
            mvpView.showData(data)
        }
    }

    /**
     * Call apply method when your View need init. This method will be call after attachView();
     */
    inner class ShowNotFoundObjectsCommand :
        ViewCommand<NotSendedCompilationView>("showNotFoundObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotSendedCompilationView) {
            mvpView.showNotFoundObjects()
        }
    }

    /**
     * Call apply method when your View need init. This method will be call after attachView();
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<NotSendedCompilationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotSendedCompilationView) {
            mvpView.showError(error)
        }
    }

    /**
     * Call apply method when your View need init. This method will be call after attachView();
     */
    inner class ShowLoaderCommand :
        ViewCommand<NotSendedCompilationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotSendedCompilationView) {
            mvpView.showLoader()
        }
    }

    /**
     * Call apply method when your View need init. This method will be call after attachView();
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<NotSendedCompilationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotSendedCompilationView) {
            mvpView.fillAlert(ui)
        }
    }

    /**
     * View change state methods
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command =
            ShowDataCommand(data)
        // The command is recorded before the empty-views check, so a call made while no view is
        // attached is still stored and replayed on attach. Throws NullPointerException if
        // mViewCommands is null.
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(data)
        }
        // Reached only when at least one view received the call; the early return above skips
        // afterApply.
        mViewCommands.afterApply(command)
    }

    /**
     * View change state methods
     */
    override fun showNotFoundObjects() {
        // Same order as showData: record the command first, then deliver it to attached views,
        // then call afterApply.
        val command =
            ShowNotFoundObjectsCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNotFoundObjects()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * View change state methods
     */
    override fun showError(error: Throwable) {
        val command =
            ShowErrorCommand(error)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * View change state methods
     */
    override fun showLoader() {
        val command =
            ShowLoaderCommand()
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * View change state methods
     */
    override fun fillAlert(ui: AlertUi) {
        val command =
            FillAlertCommand(ui)
        mViewCommands!!.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

}
