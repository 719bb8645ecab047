/*
 * Records each view call as a command in the Moxy view-state queue and forwards it to every
 * attached view, so that a view attaching later gets the queued commands replayed. Both methods
 * take the same path: build a command, call beforeApply, deliver it to the views, then call
 * afterApply. AddToEndSingleStrategy keeps only the latest command of each kind.
 */
package com.quararo.mortgageui.economycalculator

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import java.text.NumberFormat

open class `EconomyCalculatorView$$State` : MvpViewState<EconomyCalculatorView>(), EconomyCalculatorView {

    override fun renderState(state: EconomyCalculatorState, numberFormat: NumberFormat) {
        val command = RenderStateCommand(state, numberFormat)
        // The command is queued before the view check, so it is kept even when no view is attached
        // yet.
        mViewCommands.beforeApply(command)

        // With no views attached, return early, which skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.renderState(state, numberFormat)
        }

        mViewCommands.afterApply(command)
    }

    override fun setUnchangeableFields(state: EconomyCalculatorState, numberFormat: NumberFormat) {
        val command = SetUnchangeableFieldsCommand(state, numberFormat)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUnchangeableFields(state, numberFormat)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * On replay, this command calls the view with the state and format captured at the original
     * call.
     */
    inner class SetUnchangeableFieldsCommand internal constructor(
            val state: EconomyCalculatorState,
            val numberFormat: NumberFormat)
        : ViewCommand<EconomyCalculatorView>("setUnchangeableFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EconomyCalculatorView) {
            view.setUnchangeableFields(state, numberFormat)
        }
    }

    inner class RenderStateCommand internal constructor(
            val state: EconomyCalculatorState,
            val numberFormat: NumberFormat)
        : ViewCommand<EconomyCalculatorView>("renderState", AddToEndSingleStrategy::class.java) {
        /**
         * Same replay path as above, for renderState.
         */
        override fun apply(view: EconomyCalculatorView) {
            view.renderState(state, numberFormat)
        }
    }
}
