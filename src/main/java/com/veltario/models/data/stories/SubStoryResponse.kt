/*
 * Holds one sub story as Gson reads it from JSON. The setters are private, so fields are filled
 * only by reflection during parsing. The id, template and queue values arrive as strings.
 * Equality, hashing and text output all read the same nine fields.
 */
package com.veltario.models.data.stories

import com.veltario.models.data.ticket.documents.AttachmentResponse
import com.google.gson.annotations.SerializedName

class SubStoryResponse {

    /**
     * This is lateinit, as are eventName, templateNumber and priority. If the JSON leaves one
     * unset, reading it throws UninitializedPropertyAccessException, and so do equals, hashCode
     * and toString.
     */
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("key")
    lateinit var eventName: String
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    /**
     * The class has a no-arg constructor, so Gson runs this initializer, and the value stays false
     * when "isGoToUrl" is absent.
     */
    @SerializedName("isGoToUrl")
    var hasReadMoreButton: Boolean = false
        private set

    @SerializedName("urlToGo")
    var readMoreUrl: String? = null
        private set

    @SerializedName("text")
    var text: String? = null
        private set

    @SerializedName("template")
    lateinit var templateNumber: String
        private set

    @SerializedName("attachment")
    var attachment: AttachmentResponse? = null
        private set

    /**
     * The JSON key "queue" feeds priority.
     */
    @SerializedName("queue")
    lateinit var priority: String
        private set

    /**
     * Returns false at the first differing field. Nullable fields match only when both are null or
     * equal, and attachment uses AttachmentResponse's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubStoryResponse) return false

        if (id != other.id) return false
        if (eventName != other.eventName) return false
        if (title != other.title) return false
        if (hasReadMoreButton != other.hasReadMoreButton) return false
        if (readMoreUrl != other.readMoreUrl) return false
        if (text != other.text) return false
        if (templateNumber != other.templateNumber) return false
        if (attachment != other.attachment) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Multiplies the running total by 31 before adding each field, in the same order as equals, so
     * equal objects hash alike. A null field adds 0, and the flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (if (hasReadMoreButton) 1 else 0)
        result = 31 * result + (readMoreUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + templateNumber.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        return result
    }

    /**
     * Reads the lateinit fields, so this throws on an instance where any of them was never set.
     */
    override fun toString() =
        "SubStoryResponse(id=$id, eventName=$eventName, title=$title, " +
            "hasReadMoreButton=$hasReadMoreButton, readMoreUrl=$readMoreUrl, " +
            "text=$text, templateNumber=$templateNumber, " +
            "attachment=$attachment, priority=$priority)"
}
