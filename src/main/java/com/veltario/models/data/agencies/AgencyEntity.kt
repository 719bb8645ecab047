/*
 * Stores an agency in ObjectBox, where an id of 0 lets the store assign one on put, and maps it to
 * Agency.
 */
package com.veltario.models.data.agencies

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class AgencyEntity(

        @Id
        var id: Long = 0,
        val name: String? = null

) {
    /**
     * A null stored name is replaced by String.empty(), so Agency gets a non-null name.
     */
    fun toDomain(): Agency {
        return Agency(
                id = id,
                name = name ?: String.empty()
        )
    }
}
