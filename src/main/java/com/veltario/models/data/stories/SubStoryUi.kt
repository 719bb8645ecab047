/*
 * Carries one sub story ready for display, with its body text, template number, optional read-more
 * link, and the ids of the sub stories before and after it. Being a data class it still gets copy
 * and componentN, but equals, hashCode and toString are written out below over all ten fields.
 */
package com.veltario.models.data.stories

data class SubStoryUi(
    val id: Long,
    val eventName: String,
    val imageUrl: String,
    val title: String,
    val body: String,
    val templateNumber: Int,
    val nextSubStoryId: Long?,
    val previousSubStoryId: Long?,
    val hasReadMoreButton: Boolean,
    val readMoreLink: String?
) {

    /**
     * Checks every property in declaration order and stops at the first difference. Either
     * neighbour id, or the link, equals null only when the other side is null too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubStoryUi) return false

        if (id != other.id) return false
        if (eventName != other.eventName) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (templateNumber != other.templateNumber) return false
        if (nextSubStoryId != other.nextSubStoryId) return false
        if (previousSubStoryId != other.previousSubStoryId) return false
        if (hasReadMoreButton != other.hasReadMoreButton) return false
        if (readMoreLink != other.readMoreLink) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, in the same order as equals. A
     * null neighbour id or link adds 0, and the flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + templateNumber.hashCode()
        result = 31 * result + (nextSubStoryId?.hashCode() ?: 0)
        result = 31 * result + (previousSubStoryId?.hashCode() ?: 0)
        result = 31 * result + (if (hasReadMoreButton) 1 else 0)
        result = 31 * result + (readMoreLink?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by name, and null values appear as "null".
     */
    override fun toString() =
        "SubStoryUi(id=$id, eventName=$eventName, imageUrl=$imageUrl, title=$title, " +
            "body=$body, templateNumber=$templateNumber, " +
            "nextSubStoryId=$nextSubStoryId, previousSubStoryId=$previousSubStoryId, " +
            "hasReadMoreButton=$hasReadMoreButton, readMoreLink=$readMoreLink)"
}
