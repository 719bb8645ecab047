/*
 * Stands in for the mass-submitting view: each call becomes a one-off command built by the inline
 * run helper, tagged with the method's name. The arguments are captured by the command's lambda,
 * so a replay gets the same values.
 */
package com.mirarel.features.ads.masssubmitting

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

/**
 * Proxy view: each call is recorded under AddToEndSingleStrategy (the interface's strategy), one command per
 * method name, and forwarded to the attached views.
 */
class `AdsMassSubmittingView$$State` : MvpViewState<AdsMassSubmittingView>(), AdsMassSubmittingView {

    /**
     * Every caller here uses the default strategy; the parameter is there only to allow another
     * strategy.
     */
    private inline fun run(tag: String, strategy: Class<out StateStrategy> = AddToEndSingleStrategy::class.java, crossinline action: (AdsMassSubmittingView) -> Unit) {
        val command = object : ViewCommand<AdsMassSubmittingView>(tag, strategy) {
            override fun apply(mvpView: AdsMassSubmittingView) = action(mvpView)
        }
        // The command is queued before the attached-view check, so a call made with no view is
        // kept for the next attach; afterApply runs only once some view has received it.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments are captured together, so a replay restores the list and the all-inactive
     * flag as a pair.
     */
    override fun showData(data: List<EstateObjectPreviewRies>, isAllObjectsNotActive: Boolean) =
        run("showData") { it.showData(data, isAllObjectsNotActive) }

    override fun showEmptyProgress() = run("showEmptyProgress") { it.showEmptyProgress() }

    override fun showEmptyView() = run("showEmptyView") { it.showEmptyView() }

    override fun showEmptyError(error: Throwable) = run("showEmptyError") { it.showEmptyError(error) }

    override fun showPageLoadingProgress() = run("showPageLoadingProgress") { it.showPageLoadingProgress() }

    override fun hidePageLoadingProgress() = run("hidePageLoadingProgress") { it.hidePageLoadingProgress() }

    override fun showPageLoadingError(error: Throwable) = run("showPageLoadingError") { it.showPageLoadingError(error) }

    override fun hidePageLoadingError() = run("hidePageLoadingError") { it.hidePageLoadingError() }

    /**
     * type and buttonText are captured as given, so a replay restores the exact text the presenter
     * passed.
     */
    override fun updateStateWithSubmitBtn(type: PlatformsType, buttonText: String) =
        run("updateStateWithSubmitBtn") { it.updateStateWithSubmitBtn(type, buttonText) }

    override fun fillAlert(ui: AlertUi) = run("fillAlert") { it.fillAlert(ui) }
}
