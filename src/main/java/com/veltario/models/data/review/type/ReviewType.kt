/*
 * Domain review type; toDb copies its fields into an entity row.
 */
package com.veltario.models.data.review.type

data class ReviewType(
    val id: Long,
    val title: String,
    val name: String
) {

    fun toDb(): ReviewTypeEntity {
        return ReviewTypeEntity(id, title, name)
    }
}
