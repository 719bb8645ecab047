/*
 * Bundles one ticket's values in a data class in which every field except objectInfo may be null.
 */
package com.quararo.ticketsries.data.internal.evaluation

import com.core.models.data.specialist.SpecialistPreviewUi

data class EvaluationTicketUi(
    val status: String?,
    val objectInfo: EvaluationTicketObjectUi,
    val parameters: EvaluationParametersUI?,
    val reportCost: String?,
    val commentsCount: Int?,
    val evaluator: SpecialistPreviewUi?
)
