/*
 * Domain tract with an id and title, turned into its TractEntity form by toDb.
 */
package com.core.models.data.tract

class Tract(
    val id: Long,
    val title: String
) {
    fun toDb() = TractEntity(id, title)
}
