/*
 * ObjectBox entity for one feedback criterion, in which all fields except id are nullable.
 */
package com.core.models.data.newcomplex.feedback

import io.objectbox.annotation.Entity

@Entity
data class FeedbackCriteriaEntity(
    var id: Long,
    val maxScore: Long?,
    val titleCriteria: String?,
    val entityTypeId: Long?,
    val description: String?
)
