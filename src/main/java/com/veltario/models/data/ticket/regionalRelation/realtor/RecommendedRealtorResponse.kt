package com.veltario.models.data.ticket.regionalRelation.realtor

import com.google.gson.annotations.SerializedName

data class RecommendedRealtorResponse(
    @SerializedName("realtor")
    private var realtor: RealtorResponse?,
    @SerializedName("immutableRealtor")
    private var immutableRealtor: Boolean,
    @SerializedName("realtorsForSelect")
    private var realtorsForSelect: List<RealtorResponse>?,
) {
    fun toDomain(): RecommendedRealtor {
        // The realtor is converted here and again at the add below, giving two equal objects.
        val recommendedRealtor = realtor?.toDomain()
        return RecommendedRealtor(
            realtor = recommendedRealtor,
            immutableRealtor = immutableRealtor,
            // The current realtor, if any, goes first, followed by the selectable ones
            realtorsForSelect = ArrayList<RecommendedSpecialist>().apply {
                // Example: realtor A with realtorsForSelect [B, C] gives [A, B, C]. With both null
                // the list is empty. A is not deduplicated if it also appears in
                // realtorsForSelect.
                realtor?.let { add(it.toDomain()) }
                // map is used only for its add side effect, and its result is discarded.
                realtorsForSelect?.map {
                    add(it.toDomain())
                }
            }
        )
    }
}
