package com.core.models.data.shows

import com.core.models.mnemonics.estate.EstateClass

import io.objectbox.annotation.Entity

@Entity
data class ShowCloseCriteriaTypeEntity(
    var id: Long = 0L,
    val type: String = "",
    val positiveCriteria: List<Long> = listOf(),
    val negativeCriteria: List<Long> = listOf()
) {

    /**
     * Keeps the criteria in closeCriteria's order; stored ids with no match in closeCriteria are
     * dropped.
     */
    fun toDomain(
        closeCriteria: List<ShowCloseCriteria>
    ) = ShowCloseCriteriaType(
        id = id,
        estateClass = EstateClass.get(type),
        positive = closeCriteria.filter { positiveCriteria.contains(it.id) },
        negative = closeCriteria.filter { negativeCriteria.contains(it.id) }
    )

}
