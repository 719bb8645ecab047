/*
 * Keeps attempt data in ObjectBox with the time as epoch milliseconds. When it maps back to the
 * domain type, it uses the entity id as objectId.
 */
package com.core.models.data.estate.description

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
data class DescriptionGenerationAttemptsEntity(
    @Id
    var id: Long = 0,
    val datetimeStamp: Long?,
    val attempts: Long
    ) {
    fun toDomain(): DescriptionGenerationAttempts
        = DescriptionGenerationAttempts(
            objectId = id,
            dateTime = datetimeStamp?.let { Date(it) },
            attempts = attempts
    )
}
