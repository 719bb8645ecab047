/*
 * Wraps setFlags as a stored command and forwards it to every attached view. A view that attaches
 * later still receives the latest list from the stored command.
 */
package com.veltario.featureflagsui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.featureflags.FeatureFlags

class `FeatureFlagsView$$State` : MvpViewState<FeatureFlagsView>(), FeatureFlagsView {
    override fun setFlags(flags: List<FeatureFlags>) {
        SetFlagsCommand(flags).apply {
            mViewCommands.beforeApply(this)

            // With no views attached, the command stays queued but is not applied yet.
            if (mViews != null && mViews.isNotEmpty()) {
                for (view in mViews) {
                    view.setFlags(flags)
                }

                mViewCommands.afterApply(this)
            }
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest setFlags command in the queue, replacing any
     * earlier one.
     */
    inner class SetFlagsCommand(val flags: List<FeatureFlags>) : ViewCommand<FeatureFlagsView>(
        "setFlags", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewController: FeatureFlagsView) {
            viewController.setFlags(flags)
        }
    }
}
