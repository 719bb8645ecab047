package com.core.models.data.estate.feedback

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class EstateCatalogProblemEntity(
    @Id
    var id: Long = 0,
    val reason: String? = null,
    val type: Int? = null,
    val typeName: String? = null,
    val isPhoneRequired: Boolean = false,
    val isMessageRequired: Boolean = false,
    val source: List<EstateProblemSource> = emptyList(),
    val hint: String? = null
) {
    /**
     * A null typeName becomes an empty string because the domain field is non-null.
     */
    fun toDomain() = EstateProblem(
        id = id,
        reason = reason,
        feedbackType = type,
        feedbackTypeName = typeName ?: String.empty(),
        hasPhone = isPhoneRequired,
        hasMessage = isMessageRequired,
        source = source,
        hint = hint
    )
}
