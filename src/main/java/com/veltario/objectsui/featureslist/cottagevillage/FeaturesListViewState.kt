/*
 * Stands in for the view toward the presenter. Each call becomes a command that mViewCommands
 * records through beforeApply. The call goes to every attached view, and afterApply then runs the
 * command strategy's cleanup. Strategies decide what a view attached later receives: screen states
 * keep their latest call, and the feature sheet is delivered only once.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

class `FeaturesListView$$State` : MvpViewState<FeaturesListView>(), FeaturesListView {
    override fun showFeatureSheet(feature: CottageVillageCharacteristic) {
        val command = ShowFeatureSheetCommand(feature)
        mViewCommands.beforeApply(command)
        // With no views attached, the method returns before afterApply, so the command stays
        // queued and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFeatureSheet(feature)
        }
        // For the one-shot strategy this removes the command after delivery, so the sheet is not
        // replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a dismissed sheet is not shown again to a reattached view.
     */
    inner class ShowFeatureSheetCommand(val feature: CottageVillageCharacteristic) :
        ViewCommand<FeaturesListView>("showFeatureSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeaturesListView) {
            view.showFeatureSheet(feature)
        }
    }

    /**
     * Only the latest showData stays queued, so a reattached view gets the newest list instead of
     * every list sent.
     */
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

    inner class ShowDataCommand(val items: List<FeatureCardElement>) :
        ViewCommand<FeaturesListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListView) {
            view.showData(items)
        }
    }

    /**
     * The error is queued like showData, so a view attached later still sees it.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<FeaturesListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListView) {
            view.showError(error)
        }
    }

    /**
     * The loader state follows the same keep-the-latest rule as showData and showError.
     */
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

    inner class ShowLoaderCommand :
        ViewCommand<FeaturesListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeaturesListView) {
            view.showLoader()
        }
    }
}
