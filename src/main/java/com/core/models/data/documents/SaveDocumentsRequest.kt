/*
 * Request body that describes one uploaded document to save, and Gson writes each property under
 * its SerializedName key. There are no equality overrides, so two instances compare by identity.
 */
package com.core.models.data.documents

import com.google.gson.annotations.SerializedName

class SaveDocumentsRequest constructor(
        @field:SerializedName("type_id") private val typeId: Long?,
        @field:SerializedName("ticket_id") private val ticketId: Long,
        @field:SerializedName("uploader_id") private val uploaderId: Long,
        @field:SerializedName("link") private val link: String,
        @field:SerializedName("icon_link") private val iconLink: String,
        @field:SerializedName("name") private val name: String,
        @field:SerializedName("ext") private val ext: String?
)
