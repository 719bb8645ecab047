/*
 * Screen contract driven by the program presenter: showProgramInfo, changeMortgageOnlineVisibility
 * and applyByRies.
 */
package com.quararo.mortgageui.program

import com.arellomobile.mvp.MvpView
import com.core.models.data.mortgage.program.MortgageProgramInfo

interface MortgageProgramInfoView : MvpView {

    fun showProgramInfo(program: MortgageProgramInfo)

    fun changeMortgageOnlineVisibility()

    fun applyByRies()
}
