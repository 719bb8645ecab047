/*
 * ObjectBox-stored form of the error file record, mapped back to the domain type field by field.
 */
package com.core.models.data.chat.omni.errorfile

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * The id is a var because ObjectBox assigns a new id on put when it is 0.
 */
@Entity
class OmniErrorFileEntity(
    @Id
    var id: Long,
    val channelId: Long,
    val name: String,
    val url: String,
    val size: Long,
    val isLoaded: Boolean,
    val addDate: Date
) {
    fun toDomain(): OmniErrorFile {
        return OmniErrorFile(
            id = id,
            channelId = channelId,
            name = name,
            url = url,
            size = size,
            isLoaded = isLoaded,
            addDate = addDate
        )
    }
}
