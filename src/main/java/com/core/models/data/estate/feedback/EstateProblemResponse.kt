package com.core.models.data.estate.feedback

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class EstateProblemResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("reason")
    private var reason: String? = null

    @SerializedName("type")
    private var type: Int? = null

    @SerializedName("feedback_type")
    private var feedbackType: FeedbackType? = null

    @SerializedName("is_have_phone")
    private var hasPhone: Int? = null

    @SerializedName("is_have_note")
    private var hasNote: Int? = null

    @SerializedName("source")
    private var source: String? = null

    @SerializedName("hint")
    private var hint: String? = null

    fun toDomain() = EstateProblem(
        id = id,
        reason = reason,
        feedbackType = type,
        feedbackTypeName = feedbackType?.name ?: String.empty(),
        hasPhone = hasPhone == 1,
        hasMessage = hasNote == 1,
        source = source?.split(",")?.mapNotNull { EstateProblemSource.fromString(it) } ?: emptyList(),
        hint = hint
    )

    /**
     * Nested object whose alias is the only part read, becoming feedbackTypeName.
     */
    class FeedbackType {

        @SerializedName("id")
        private var id: String? = null

        @SerializedName("alias")
        var name: String? = null
            private set

        @SerializedName("type")
        private var type: String? = null
    }
}
