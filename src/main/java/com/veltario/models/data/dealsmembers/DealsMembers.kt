/*
 * Domain model of a deals member; officeIds is private, so toDb is the only way to read it out.
 */
package com.veltario.models.data.dealsmembers

data class DealsMembers(
    val id: Long,
    val title: String?,
    val value: Int?,
    private val officeIds: List<Long>?
) {

    fun toDb(): DealsMembersEntity {
        return DealsMembersEntity(id, title, value, officeIds)
    }
}
