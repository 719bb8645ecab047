package com.core.models.data.shows

import com.core.models.mnemonics.estate.EstateClass
import com.google.gson.annotations.SerializedName

class ShowCloseCriteriaTypeResponse {

    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("criteria_positive")
    private lateinit var positive: String

    @SerializedName("criteria_negative")
    private lateinit var negative: String

    fun toDomain(closeCriteria: List<ShowCloseCriteria>): ShowCloseCriteriaType {
        // Parts that are not whole numbers are skipped: "3,,x,5" gives [3, 5], and an empty string
        // gives an empty list.
        val possitiveCriteria: List<Long> =
            positive.split(",").mapNotNull { it.toLongOrNull() }
        val negativeCriteria: List<Long> =
            negative.split(",").mapNotNull { it.toLongOrNull() }
        // Results follow closeCriteria's order, ignore repeated ids and leave out ids missing from
        // closeCriteria; a criterion listed on both sides appears in both lists.
        return ShowCloseCriteriaType(
            id,
            EstateClass.get(type),
            closeCriteria.filter { possitiveCriteria.contains(it.id) },
            closeCriteria.filter { negativeCriteria.contains(it.id) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCloseCriteriaTypeResponse) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (positive != other.positive) return false
        if (negative != other.negative) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + positive.hashCode()
        result = 31 * result + negative.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowCloseCriteriaTypeResponse(id=$id, type=$type, positive=$positive, negative=$negative)"
    }


}
