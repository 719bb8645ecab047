/*
 * Orders CreateLawyerErrorPositions ascending by positionOnUi through compareValues, so sorting
 * with it arranges errors by that position.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

class ErrorPositionOnUiComparator : Comparator<CreateLawyerErrorPositions> {
  override fun compare(first: CreateLawyerErrorPositions, second: CreateLawyerErrorPositions): Int {
    val firstPosition = first.positionOnUi
    val secondPosition = second.positionOnUi
    return compareValues(firstPosition, secondPosition)
  }
}
