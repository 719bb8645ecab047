/*
 * Holds one program's display title, its condition rows and its selection flag.
 */
package com.quararo.mortgageui.ticket.matrixdeal

data class DomclickMatrixProgramUi(
    val title: String,
    val conditions: List<MatrixDealConditionData>,
    val isSelected: Boolean
)
