package com.veltario.models.data.internaltickets.juristic

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class InternalJuristicTaskResponse {
    @SerializedName("taskId")
    private var taskId : Long = 0

    @SerializedName("title")
    private var title : String? = null

    /**
     * The value 0 remains when the key is absent, so a missing typeId or statusId reaches the enum
     * lookups as 0.
     */
    @SerializedName("typeId")
    private var typeId : Long = 0

    @SerializedName("createdAt")
    private lateinit var createdAt : String

    @SerializedName("statusId")
    private var statusId : Long = 0

    @SerializedName("isCanNotify")
    private var isCanNotify : Boolean? = null

    @SerializedName("lastComment")
    private var lastComment : CommentResponse? = null

    @SerializedName("responsible")
    private var specialist : SpecialistSpaceResponse? = null

    @SerializedName("isAccessible")
    private var isAccessible : Boolean? = null

    // Only juristic task types are mapped; any other type yields null
    fun toDomain() : InternalJuristicTask? {
        // The object is built first, and takeIf then either keeps it or returns null.
        return InternalJuristicTask(
            taskId = taskId,
            title = title,
            createdAt = convertBySDF(
                createdAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                TimeZone.getTimeZone("UTC")
            ),
            type = InternalTaskType.get(typeId),
            status = InternalTaskStatus.get(statusId),
            specialist = specialist?.toDomain(),
            isCanNotify = isCanNotify ?: false,
            lastComment = lastComment?.comment?.blocks?.firstOrNull()?.text,
            isAccessible = isAccessible ?: false
        ).takeIf {
            // This check derives the type again from typeId instead of reading it from the built
            // object. Adding another juristic type means extending this list.
            InternalTaskType.get(typeId) in listOf(
                InternalTaskType.JURISTIC_SUPPORT,
                InternalTaskType.JURISTIC_AUDIT,
                InternalTaskType.JURISTIC_SEB
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalJuristicTaskResponse) return false

        if (taskId != other.taskId) return false
        if (title != other.title) return false
        if (typeId != other.typeId) return false
        if (createdAt != other.createdAt) return false
        if (statusId != other.statusId) return false
        if (isCanNotify != other.isCanNotify) return false
        if (lastComment != other.lastComment) return false
        if (specialist != other.specialist) return false
        if (isAccessible != other.isAccessible) return false

        return true
    }

    /**
     * Fields are combined in declaration order with the usual multiplier of 31. Nullable fields
     * contribute 0 when null, in line with equals over the same nine fields.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + typeId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + (isCanNotify?.hashCode() ?: 0)
        result = 31 * result + (lastComment?.hashCode() ?: 0)
        result = 31 * result + (specialist?.hashCode() ?: 0)
        result = 31 * result + (isAccessible?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InternalJuristicTaskResponse(taskId=$taskId, title=$title, typeId=$typeId, createdAt=$createdAt, " +
            "statusId=$statusId, isCanNotify=$isCanNotify, lastComment=$lastComment, specialist=$specialist, " +
            "isAccessible=$isAccessible)"
}
