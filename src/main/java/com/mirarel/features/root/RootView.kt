/*
 * Declares the commands RootPresenter can send to the root screen, each with its own replay rule.
 */
package com.mirarel.features.root

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.statusbar.StatusBarController

interface RootView : MvpView {

    /**
     * Only the latest configuration is kept and replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStatusBar(configuration: StatusBarController.Configuration)

    /**
     * Runs once on an attached view and is not replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun recreateActivity()
}
