/*
 * Stores a special program in ObjectBox and maps it back to the domain model, copying id, name and
 * title unchanged.
 */
package com.core.models.data.socialprogram

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SpecialProgramEntity(
        @Id
        var id: Long = 0,
        val name: String,
        val title: String
) {
    fun toDomain() = SpecialProgram(
            id = id,
            name = name,
            title = title
    )
}
