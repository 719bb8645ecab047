/*
 * Stores a document with its Uri kept as a string, and rebuilds the in-memory DocumentData by
 * parsing that string back into a Uri.
 */
package com.core.models.data.ticket.documents.data

import android.net.Uri
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DocumentDataEntity(
	@Id
	var id: Long = 0,
	val name: String,
	val extension: String,
	val url: String,
	val imageData: ByteArray?
) {
    fun toDomain() = DocumentData(
    	id = id,
        name = name,
        extension = extension,
        uri = Uri.parse(url),
        imageData = imageData,
    )
}
