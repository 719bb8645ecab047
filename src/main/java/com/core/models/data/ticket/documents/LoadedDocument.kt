/*
 * Describes an uploaded document whose two links go through UriLinkAdapter in Gson. toUi() copies
 * the fields into LoadedDocumentUi, passing the extension through lowCase(). Of the profile it
 * passes only anketId, which is null when profile is null.
 */
package com.core.models.data.ticket.documents

import android.net.Uri
import com.core.models.data.ticket.documents.link.UriLinkAdapter
import com.core.stuffs.string.lowCase
import com.google.gson.annotations.JsonAdapter
import java.util.Date

data class LoadedDocument(
    private val id: Long,
    val typeId: Int,
    @JsonAdapter(UriLinkAdapter::class) private val link: Uri,
    private val name: String,
    private val comment: String,
    private val extension: String,
    @JsonAdapter(UriLinkAdapter::class) private val iconLink: Uri,
    private val dateUpload: Date,
    private val profile: ProfileDocument?
) {

    fun toUi(): LoadedDocumentUi {
        return LoadedDocumentUi(
            id,
            typeId,
            link,
            name,
            comment,
            extension.lowCase(),
            iconLink,
            dateUpload,
            this.profile?.anketId
        )
    }

}
