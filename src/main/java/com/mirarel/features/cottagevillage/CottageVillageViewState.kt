/*
 * Records calls made to a CottageVillageView and forwards them to every attached view, so a view
 * that attaches later can catch up. Each interface method wraps its arguments in a command and
 * gives it to the command queue through beforeApply. It then calls the same method on each
 * attached view and reports the command through afterApply. The strategy on each command decides
 * what the queue keeps: AddToEndSingleStrategy keeps only the latest command with a given tag, and
 * OneExecutionStateStrategy drops a command once it has been applied. Characteristics and realtor
 * information use the one-time strategy; loader, error, card, features and collapse state use the
 * keep-latest one.
 */
package com.mirarel.features.cottagevillage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.data.cottagevillage.card.CottageVillageCardUi
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

/**
 * mViewCommands and mViews are inherited from MvpViewState, and mViews holds the views attached at
 * the moment of the call.
 */
class `CottageVillageView$$State`: MvpViewState<CottageVillageView>(), CottageVillageView {
    override fun showLoader() {
        val command = ShowLoaderCommand()
        // The command is queued before dispatch, so it is recorded even when no view is attached
        // and can be replayed when one attaches.
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showLoader()
                }
                // This runs only after every attached view has received the call; for the one-time
                // strategy, this is where the command leaves the queue.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showError(e)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCottageVillage(ui: CottageVillageCardUi) {
        val command = ShowCottageVillageCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showCottageVillage(ui)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCharacteristics(count: Int, characteristics: List<String>) {
        val command = ShowCharacteristicsCommand(count, characteristics)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showCharacteristics(count, characteristics)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showRealtorInformation(realtorId: Int, information: String) {
        val command = ShowRealtorInformationCommand(realtorId, information)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showRealtorInformation(realtorId, information)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCottageFeatures(features: List<ScreenElement>) {
        val command = ShowCottageFeaturesCommand(features)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.showCottageFeatures(features)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun updateCollapsingButtonState(collapsed: Boolean) {
        val command = UpdateCollapsingButtonStateCommand(collapsed)
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (!views.isNullOrEmpty()) {
                for (view in views) {
                    view.updateCollapsingButtonState(collapsed)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The tag groups commands, so a second showLoader replaces the queued first one, while
     * showLoader and showError have different tags and are both kept and replayed in order.
     */
    inner class ShowLoaderCommand: ViewCommand<CottageVillageView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showLoader()
        }
    }

    /**
     * The queued command holds the throwable, so a view that attaches later receives the same
     * error object.
     */
    inner class ShowErrorCommand(val error: Throwable): ViewCommand<CottageVillageView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showError(error)
        }
    }

    inner class ShowCottageVillageCommand(val ui: CottageVillageCardUi): ViewCommand<CottageVillageView>("showCottageVillage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showCottageVillage(ui)
        }
    }

    /**
     * The count and list are delivered once and are not replayed to a view that attaches after
     * they were applied.
     */
    inner class ShowCharacteristicsCommand(val count: Int, val characteristics: List<String>): ViewCommand<CottageVillageView>("showCharacteristics", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showCharacteristics(count, characteristics)
        }
    }

    inner class ShowRealtorInformationCommand(val realtorId: Int, val information: String): ViewCommand<CottageVillageView>("showRealtorInformation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showRealtorInformation(realtorId, information)
        }
    }

    inner class ShowCottageFeaturesCommand(val features: List<ScreenElement>): ViewCommand<CottageVillageView>("showCottageFeatures", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showCottageFeatures(features)
        }
    }

    inner class UpdateCollapsingButtonStateCommand(val collapsed: Boolean): ViewCommand<CottageVillageView>("updateCollapsingButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.updateCollapsingButtonState(collapsed)
        }
    }
}
