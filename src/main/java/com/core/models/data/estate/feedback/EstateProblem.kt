/*
 * Domain model of a problem reason, built from the network or the database and turned into a UI
 * model by toUi or an entity by toDb.
 */
package com.core.models.data.estate.feedback

data class EstateProblem(
    private val id: Long,
    val reason: String?,
    private val feedbackType: Int?,
    val feedbackTypeName: String,
    private val hasPhone: Boolean,
    private val hasMessage: Boolean,
    val source: List<EstateProblemSource>,
    private val hint: String?
) {
    /**
     * Drops source, turns a null reason into an empty string and wraps the two flags in
     * EstateFeedbackByProblem.
     */
    fun toUi() = EstateProblemUi(
        id = id,
        reason = reason.orEmpty(),
        hint = hint,
        feedbackType = feedbackType,
        feedbackTypeName = feedbackTypeName,
        feedback = EstateFeedbackByProblem(
            hasPhone = hasPhone,
            hasMessage = hasMessage
        )
    )

    fun toDb() = EstateCatalogProblemEntity(
        id = id,
        reason = reason,
        type = feedbackType,
        typeName = feedbackTypeName,
        isPhoneRequired = hasPhone,
        isMessageRequired = hasMessage,
        source = source,
        hint = hint
    )
}
