/*
 * Screen contract the presenter drives: one render call per state, plus hideOptions.
 */
package com.quararo.mortgageui.bankwithprograms

import com.arellomobile.mvp.MvpView

interface MortgageBankProgramsView : MvpView {
    fun render(state: BankProgramsState)

    fun hideOptions()
}
