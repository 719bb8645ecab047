/*
 * Holds the state of a leave-review form and builds the request that submits it. The companion
 * builds the state from a flat list of reasons: it groups them by type and adds an "another
 * reason" entry to each type. `toRequest` then keeps only the reasons whose `name` is in
 * `selectedValues` and takes each comment from `commentValues` by that same name. Because the name
 * is the key for both selection and comments, two reasons that share a name are selected together.
 */
package com.veltario.models.data.leavereview

import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.review.reason.ReviewTypesReason

data class LeaveReview(
    val reviewTypes: List<ReviewType> = listOf(),
    val isAnonymousReviews: Boolean = false,
    val selectedValues: Set<String> = setOf(),
    val commentValues: Map<String, String> = mapOf()
) {

    /**
     * Only `anon` and `ticketId` are filled in; `objectId` stays null.
     */
    fun toRequest(ticketId: Long): LeaveReviewRequest {
        return LeaveReviewRequest(
            objectData = ObjectData(
                anon = isAnonymousReviews,
                ticketId = ticketId
            ),
            reviewsData = reviewTypes.toRequest()
        )
    }

    /**
     * Each review type, in list order, adds one entry for each of its selected reasons. A type
     * with nothing selected adds nothing. Example: type 5 has reason "A" (id 3) and the
     * another-reason entry (id 0), both are selected, and the other one has comment "x". The
     * result is [(5, 3, null), (5, null, "x")].
     */
    private fun List<ReviewType>.toRequest(): List<ReviewsData> {
        val reviewsData = mutableListOf<ReviewsData>().also {
            this.forEach { reviewType ->
                val reviewTypeReviewsData =
                    reviewType.reasons.filter { selectedValues.contains(it.name) }
                        .map {
                            ReviewsData(
                                typeId = reviewType.id,
                                // a zero id (the "another reason" entry) is sent as no reason
                                reasonId = it.id.takeIf { id -> id.isNotNullOrZero() },
                                comment = commentValues[it.name]
                            )
                        }
                it.addAll(reviewTypeReviewsData)
            }
        }
        return reviewsData
    }

    data class ReviewType(
        val id: Long,
        val title: String,
        val reasons: List<Reason>,
        val name: String
    )

    data class Reason(
        val id: Long,
        val title: String,
        val name: String,
        val commentIsRequired: Boolean = false
    )

    companion object {

        /**
         * `groupBy` keeps the order in which each type first appears, and reasons with a null type
         * are dropped. The other state fields keep their defaults, so the new state has no
         * selections and no comments.
         */
        fun List<ReviewTypesReason>.toLeaveReviewState(resources: ResourceManager): LeaveReview =
            this.groupBy { it.type }
                .mapNotNull { (type, reasons) ->
                    if (type == null) {
                        return@mapNotNull null
                    }

                    val reviewTypes = LeaveReview.ReviewType(
                        id = type.id,
                        title = type.title,
                        reasons = reasons.map {
                            LeaveReview.Reason(
                                id = it.id,
                                title = it.title,
                                name = it.name
                            )
                        } + configureAnotherReason(resources = resources, typeName = type.name),
                        name = type.name
                    )
                    reviewTypes
                }.let(::LeaveReview)

        /**
         * Id 0 makes `toRequest` send this entry with a null `reasonId`. The type-name prefix
         * keeps its name distinct across types.
         */
        private fun configureAnotherReason(
            resources: ResourceManager,
            typeName: String
        ) = LeaveReview.Reason(
            id = 0L,
            title = resources.getString(R.string.shared_another_reason),
            name = "${typeName}_OTHER_REASON_NAME",
            commentIsRequired = true
        )
    }
}
