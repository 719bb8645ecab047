/*
 * Carries evaluation parameters as display strings, any of which can be null.
 */
package com.quararo.ticketsries.data.internal.evaluation

data class EvaluationParametersUI(
    val replanning: String?,
    val desiredCost: String?,
    val mortgageAmount: String?,
    val contractAmount: String?,
    val overstatement: String?,
    val bank: String?,
)
