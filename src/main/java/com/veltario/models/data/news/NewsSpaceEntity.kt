package com.veltario.models.data.news

import com.veltario.models.data.comment.CommentAuthor
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
class NewsSpaceEntity(
    @Id
    private var id: Long = 0,
    private val title: String? = null,
    private val description: String? = null,
    private val content: String? = null,
    private val isImportant: Boolean? = null,
    private val isCommentsEnabled: Boolean? = null,
    private val publishedAt: Date? = null,
    private val deferredTo: Date? = null,
    private val isRead: Boolean? = null,
    private val inFavorites: Boolean? = null,
    private val commentsCount: Long? = null
) {
    // Set by ObjectBox when the entity is attached to a store, used by the relations.
    @JvmField
    @Transient
    internal var __boxStore: BoxStore? = null

    fun getId() = id

    /**
     * ObjectBox writes the id it assigns back through this setter after a put, and an id of 0
     * marks an entity that has not been stored yet.
     */
    fun setId(id: Long) {
        this.id = id
    }

    fun getTitle() = title

    fun getDescription() = description

    fun getContent() = content

    fun isImportant() = isImportant

    fun isCommentsEnabled() = isCommentsEnabled

    fun getPublishedAt() = publishedAt

    fun getDeferredTo() = deferredTo

    fun isRead() = isRead

    fun getInFavorites() = inFavorites

    fun getCommentsCount() = commentsCount

    /**
     * This is a to-many link to tag entities, declared through the NewsSpaceEntity_ property. Its
     * contents are read through __boxStore, so an entity that was never attached has no stored
     * tags to load.
     */
    @JvmField
    val tags = ToMany(this, NewsSpaceEntity_.tags)

    fun getTags() = tags

    @JvmField
    val author = ToOne(this, NewsSpaceEntity_.author)

    fun getAuthor() = author

    /**
     * Null text fields become "", while a null isRead or inFavorites becomes false and a null
     * commentsCount becomes 0. isImportant and isCommentsEnabled stay nullable. For example, an
     * entity holding only id 5 yields News(id 5, title "", isRead false, commentsCount 0, author
     * null). Tags and the author target are read from the relations at call time.
     */
    fun toDomain() = News(
        id = getId(),
        title = getTitle().orEmpty(),
        description = getDescription().orEmpty(),
        content = getContent().orEmpty(),
        isImportant = isImportant(),
        isCommentsEnabled = isCommentsEnabled(),
        publishedAt = getPublishedAt(),
        deferredTo = getDeferredTo(),
        tags = getTags().map { it.toDomain() },
        isRead = isRead() ?: false,
        inFavorites = getInFavorites() ?: false,
        commentsCount = getCommentsCount() ?: 0,
        author = getAuthor().target?.toDomain()
    )

    /**
     * The tags and author relations are not compared, so two entities that differ only in their
     * links count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsSpaceEntity) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (content != other.content) return false
        if (isImportant != other.isImportant) return false
        if (isCommentsEnabled != other.isCommentsEnabled) return false
        if (publishedAt != other.publishedAt) return false
        if (deferredTo != other.deferredTo) return false
        if (isRead != other.isRead) return false
        if (inFavorites != other.inFavorites) return false
        if (commentsCount != other.commentsCount) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiply by 31. The hash covers the same fields as
     * equals, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (isImportant?.hashCode() ?: 0)
        result = 31 * result + (isCommentsEnabled?.hashCode() ?: 0)
        result = 31 * result + (publishedAt?.hashCode() ?: 0)
        result = 31 * result + (deferredTo?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (inFavorites?.hashCode() ?: 0)
        result = 31 * result + (commentsCount?.hashCode() ?: 0)
        return result
    }

    /**
     * Relations and __boxStore are left out, so printing does not touch the store.
     */
    override fun toString(): String {
        return "NewsSpaceEntity(id=$id, title=$title, description=$description, content=$content, isImportant=$isImportant, isCommentsEnabled=$isCommentsEnabled, publishedAt=$publishedAt, deferredTo=$deferredTo, isRead=$isRead, inFavorites=$inFavorites, commentsCount=$commentsCount)"
    }
}
