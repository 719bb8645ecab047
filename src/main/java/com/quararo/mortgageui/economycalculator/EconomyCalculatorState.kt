/*
 * Holds in one immutable value the loan inputs, payment results, seek bar limits and currency
 * symbol; as a data class, equality compares all thirteen fields.
 */
package com.quararo.mortgageui.economycalculator

data class EconomyCalculatorState(
        val credit: Long,
        val term: Long,
        val percent: Float,
        val initialMonthlyPayment: Long,
        val initialOverpayment: Long,
        val monthlyPayment: Long,
        val overpayment: Long,
        val saving: Long,
        val seekBarProgress: Float,
        val seekBarStep: Long,
        val seekBarMaxMonthlyPayment: Long,
        val seekBarMaxCorrectlyMonthlyPayment: Long,
        val currencySymbol: String
)
