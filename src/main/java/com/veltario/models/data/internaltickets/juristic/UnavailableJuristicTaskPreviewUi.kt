/*
 * Holds the preview of a juristic task shown when the task is unavailable: an id and a title that
 * may be null. Equality and hashing use both values, and a null title counts as a value of its
 * own.
 */
package com.veltario.models.data.internaltickets.juristic

class UnavailableJuristicTaskPreviewUi(
    private val id: Long,
    val title: String?
) {

    /**
     * Two previews with the same id are unequal if only one has a null title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnavailableJuristicTaskPreviewUi) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null title adds 0 to the hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UnavailableJuristicTaskPreviewUi(" +
            "id=$id, " +
            "title=$title)"
}
