package com.core.models.data.latestsearches

import io.objectbox.annotation.Entity

import java.util.Date

@Entity
data class LatestSearchesEntity(
    var userId: Long,
    val contacts: List<Long>,
    val queries: List<String>,
    val dateUpdate: Date
) {
    fun toDomain() = LatestSearches(userId, contacts, queries, dateUpdate)
}
