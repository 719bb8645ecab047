package com.veltario.models.data.dealsmembers

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Because id defaults to 0, ObjectBox treats a new instance as not yet stored and assigns it an id
 * on put.
 */
@Entity
data class DealsMembersEntity(
    @Id
    var id: Long = 0,
    val title: String? = null,
    val value: Int? = null,
    val officeIds: List<Long>? = null
) {

    fun toDomain(): DealsMembers {
        return DealsMembers(id, title, value, officeIds)
    }
}
