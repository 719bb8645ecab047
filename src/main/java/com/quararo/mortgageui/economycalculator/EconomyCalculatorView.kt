package com.quararo.mortgageui.economycalculator

import com.arellomobile.mvp.MvpView
import java.text.NumberFormat

/**
 * Both calls use AddToEndSingle, so a reattached view gets only the latest of each.
 */
interface EconomyCalculatorView : MvpView {
    //Инициализирует все поля которые не меняются в процессе использования калькулятора.
    fun setUnchangeableFields(state: EconomyCalculatorState, numberFormat: NumberFormat)
    //Заполняет поля данными
    fun renderState(state: EconomyCalculatorState, numberFormat: NumberFormat)
}
