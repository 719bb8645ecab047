/*
 * Passes view commands from a presenter to every attached FeaturesListNewComplexView and records
 * them in the Moxy command queue. Each method wraps its arguments in a command and registers it
 * with beforeApply. It then calls the attached views directly and lets afterApply apply the
 * command's strategy.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

class `FeaturesListNewComplexView$$State` : MvpViewState<FeaturesListNewComplexView>(), FeaturesListNewComplexView {
    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        val command = ShowFeatureSheetCommand(feature)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the queued command stays
        // and reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFeatureSheet(feature)
        }

        mViewCommands.afterApply(command)
    }

    override fun showData(items: List<FeatureCardElement>) {
        val command = ShowDataCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(items)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy drops any earlier showData command, so a view that attaches again
     * receives only the most recent item list.
     */
    inner class ShowDataCommand(val items: List<FeatureCardElement>) : ViewCommand<FeaturesListNewComplexView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListNewComplexView) {
            view.showData(items)
        }
    }

    /**
     * OneExecutionStateStrategy: a sheet request is delivered once and is not replayed to a
     * recreated view.
     */
    inner class ShowFeatureSheetCommand(val feature: NewComplexCharacteristic) : ViewCommand<FeaturesListNewComplexView>("showFeatureSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeaturesListNewComplexView) {
            view.showFeatureSheet(feature)
        }
    }
}
