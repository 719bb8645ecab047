/*
 * Domain set of positive and negative close criteria for one estate class, stored through toDb.
 */
package com.core.models.data.shows

import com.core.models.mnemonics.estate.EstateClass

data class ShowCloseCriteriaType(
    private val id: Long,
    private val estateClass: EstateClass,
    val positive: List<ShowCloseCriteria>,
    val negative: List<ShowCloseCriteria>
) {

    /**
     * Stores each criteria list as its ids in list order, and the class as its key.
     */
    fun toDb() = ShowCloseCriteriaTypeEntity(
        id = id,
        type = estateClass.key,
        positiveCriteria = positive.map { it.id },
        negativeCriteria = negative.map { it.id }
    )

}
