/*
 * Pairs a condition header with its text; getMatrixProgramParams prints each pair as "header:
 * text".
 */
package com.quararo.mortgageui.ticket.matrixdeal

data class MatrixDealConditionData(
    val header: String,
    val text: String
)
