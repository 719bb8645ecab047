/*
 * Maps a DomclickMatrixProgram to DomclickMatrixProgramUi: subproductTitle becomes the title,
 * isSelected carries over, and the caller supplies the conditions.
 */
@file:JvmName("DomclickMatrixProgramUiKt")

package com.quararo.mortgageui.ticket.matrixdeal

import com.core.models.data.ticket.ries.DomclickMatrixProgram

fun DomclickMatrixProgram.toUi(
    conditions: List<MatrixDealConditionData>
): DomclickMatrixProgramUi {
    return DomclickMatrixProgramUi(
        title = subproductTitle,
        conditions = conditions,
        isSelected = isSelected
    )
}
