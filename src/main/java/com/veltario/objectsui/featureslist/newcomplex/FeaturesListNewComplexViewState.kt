/*
 * Stands between the presenter and its attached views. Each view method wraps the call in a
 * command and records it with mViewCommands.beforeApply. It then calls every attached view
 * directly and finishes with afterApply, and the command's strategy decides whether it is kept.
 * Views that attach later receive the kept commands through each command's apply.
 */
package com.veltario.objectsui.featureslist.newcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

class `FeaturesListNewComplexView$$State` : MvpViewState<FeaturesListNewComplexView>(), FeaturesListNewComplexView {
    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        val command = ShowFeatureSheetCommand(feature)
        // Recording comes before the empty check, so a command sent while no view is attached is
        // still kept for replay.
        mViewCommands.beforeApply(command)

        // With no views attached, afterApply is skipped and the command stays as beforeApply
        // recorded it.
        if (mViews == null || mViews.isEmpty()) return

        // Each attached view gets the same call; the command is not used for live delivery.
        for (it in mViews!!) {
            it.showFeatureSheet(feature)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * apply is used only when a recorded command is replayed to a view.
     */
    inner class ShowFeatureSheetCommand(val feature: NewComplexCharacteristic) : ViewCommand<FeaturesListNewComplexView>("showFeatureSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeaturesListNewComplexView) {
            view.showFeatureSheet(feature)
        }
    }

    /**
     * items are the mapped feature cards, not the raw characteristics.
     */
    override fun showData(items: List<FeatureCardElement>) {
        val command = ShowDataCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (it in mViews!!) {
            it.showData(items)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val items: List<FeatureCardElement>) : ViewCommand<FeaturesListNewComplexView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListNewComplexView) {
            view.showData(items)
        }
    }

    /**
     * The command keeps the Throwable itself, so the same error object is replayed until a newer
     * one replaces it.
     */
    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (it in mViews!!) {
            it.showError(e)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<FeaturesListNewComplexView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListNewComplexView) {
            view.showError(error)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (it in mViews!!) {
            it.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Loader, data and error each keep only their latest command, so a reattached view sees the
     * most recent of each kind; the sheet command is delivered once.
     */
    inner class ShowLoaderCommand : ViewCommand<FeaturesListNewComplexView>("showLoader", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls the view directly, not through the state, so it records no new command.
         */
        override fun apply(view: FeaturesListNewComplexView) {
            view.showLoader()
        }
    }
}
