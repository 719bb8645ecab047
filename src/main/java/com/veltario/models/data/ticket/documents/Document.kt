package com.veltario.models.data.ticket.documents

import com.core.models.space.data.tickets.documents.DocumentPreviewUi
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import java.util.Date

/**
 * Загруженный файл документа
 *
 * @property id - id документа
 * @property attachmentId - id вложения
 * @property typeId - id типа документа
 * @property createdAt - дата создания документа
 * @property requirement - требование к документу
 * @property url - ссылка на файл
 * @property extension - расширение файла
 * @property name - название файла
 * @property typeTitle - название типа документа
 * @property isDeleted - удален ли документ
 *
 */
class Document(
    private val id: Long,
    private val attachmentId: Long,
    private val typeId: Long?,
    private val createdAt: Date?,
    private val requirement: Requirement?,
    private val url: String,
    private val extension: String,
    private val name: String?,
    private val typeTitle: String?,
    private val isDeleted: Boolean,
) {

    /**
     * Computed once when the object is built. The match is exact and case-sensitive, so "png"
     * gives true while "PNG" or "gif" give false.
     */
    private val isImage = extension == "jpg" || extension == "jpeg" || extension == "png"

    /**
     * The ResourceManager is needed only for the fallback title. A document whose typeTitle is
     * null gets the text of R.string.shared_uncategorized, and any other document keeps its own
     * title.
     */
    fun toPreviewUi(resourceManager: ResourceManager): DocumentPreviewUi = DocumentPreviewUi(
        id = id,
        attachmentId = attachmentId,
        typeId = typeId,
        url = url,
        extension = extension,
        name = name,
        typeTitle = this.typeTitle ?: resourceManager.getString(R.string.shared_uncategorized),
        isDeleted = isDeleted,
        isImage = isImage
    )

    override fun toString(): String {
        return "Document(id=$id, attachmentId=$attachmentId, typeId=$typeId, createdAt=$createdAt, requirement=$requirement, url=$url, extension=$extension, name=$name, typeTitle=$typeTitle, isDeleted=$isDeleted)"
    }

    /**
     * Compares the ten constructor values. isImage is left out because it follows from extension.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false
        if (id != other.id) return false
        if (attachmentId != other.attachmentId) return false
        if (typeId != other.typeId) return false
        if (createdAt != other.createdAt) return false
        if (requirement != other.requirement) return false
        if (url != other.url) return false
        if (extension != other.extension) return false
        if (name != other.name) return false
        if (typeTitle != other.typeTitle) return false
        return isDeleted == other.isDeleted
    }

    /**
     * Uses the same fields as equals, adding 0 for each nullable value that is null, so equal
     * documents hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + attachmentId.hashCode()
        result = 31 * result + (typeId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (requirement?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (typeTitle?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        return result
    }
}
