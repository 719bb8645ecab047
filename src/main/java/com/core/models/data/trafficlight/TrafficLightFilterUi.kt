/*
 * Carries a filter already turned into display strings and flags. It has hand-written equality,
 * hashing and text forms that cover all seven properties, so instances can be compared by value.
 */
package com.core.models.data.trafficlight

import com.core.models.mnemonics.trafficlight.TrafficLightCategory

class TrafficLightFilterUi constructor(
        val period: String,
        val type: TrafficLightType,
        val category: TrafficLightCategory,
        val managerFio: String,
        val realtorFio: String,
        val isManagerSelected: Boolean,
        val isRealtorSelected: Boolean
) {
    /**
     * Two instances are equal only when every property matches. The flags must be compared as well
     * as the names, because a realtorFio or managerFio string alone cannot tell a chosen person
     * from the not-selected text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrafficLightFilterUi) return false

        if (period != other.period) return false
        if (type != other.type) return false
        if (category != other.category) return false
        if (managerFio != other.managerFio) return false
        if (realtorFio != other.realtorFio) return false
        if (isManagerSelected != other.isManagerSelected) return false
        if (isRealtorSelected != other.isRealtorSelected) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, using multiplier 31, so equal instances
     * always produce the same hash. Each boolean adds 1 when true and 0 when false, so two filters
     * that differ only in isRealtorSelected differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + managerFio.hashCode()
        result = 31 * result + realtorFio.hashCode()
        result = 31 * result + (if (isManagerSelected) 1 else 0)
        result = 31 * result + (if (isRealtorSelected) 1 else 0)
        return result
    }

    /**
     * Lists every property by name, in the same order as the constructor.
     */
    override fun toString(): String {
        return "TrafficLightFilterUi(period=$period, type=$type, category=$category, managerFio=$managerFio, realtorFio=$realtorFio, isManagerSelected=$isManagerSelected, isRealtorSelected=$isRealtorSelected)"
    }
}
