/*
 * Domain tag holding an id and a name. toDb copies both into the ObjectBox tag entity unchanged,
 * and equality and hashing depend on both fields.
 */
package com.veltario.models.data.news

class NewsTag(
    private val id: Long,
    private val name: String
) {

    /**
     * The id is passed through as is, so the entity keeps the same id instead of starting at 0.
     */
    fun toDb() = NewsTagSpaceEntity(
        id = id,
        name = name
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsTag) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsTag(id=$id, name=$name)"
    }
}
