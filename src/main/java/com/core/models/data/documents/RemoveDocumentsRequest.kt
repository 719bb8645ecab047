/*
 * Request body that lists the document ids to remove, serialized under docs_id. Equality and
 * hashing follow the list contents.
 */
package com.core.models.data.documents

import com.google.gson.annotations.SerializedName

class RemoveDocumentsRequest constructor(@field:SerializedName("docs_id") private val docsIds: List<Long>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveDocumentsRequest) return false
        if (docsIds != other.docsIds) return false
        return true
    }

    override fun hashCode(): Int {
        return docsIds.hashCode()
    }

    override fun toString(): String {
        return "RemoveDocumentsRequest(docsIds=$docsIds)"
    }
}
