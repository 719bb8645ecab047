/*
 * User's recent contact ids and queries; toDb copies all fields, private dateUpdate included, into
 * the entity.
 */
package com.core.models.data.latestsearches

import java.util.Date

data class LatestSearches(
    val userId: Long,
    val contacts: List<Long>,
    val queries: List<String>,
    private val dateUpdate: Date
) {
    fun toDb() = LatestSearchesEntity(userId, contacts, queries, dateUpdate)
}
