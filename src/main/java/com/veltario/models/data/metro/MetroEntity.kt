/*
 * ObjectBox-stored metro station that converts back to Metro with the same three values Metro.toDb
 * wrote, with equality and hashing over all three.
 */
package com.veltario.models.data.metro

import io.objectbox.annotation.Entity

@Entity
class MetroEntity(
    var stationId: Long = 0,
    val stationName: String,
    val cityId: Long
) {
    /**
     * Mirrors Metro.toDb, so a Metro sent through toDb and back keeps the same stationId,
     * stationName and cityId.
     */
    fun toDomain() = Metro(
        stationId = this.stationId,
        stationName = this.stationName,
        cityId = this.cityId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroEntity) return false

        if (stationId != other.stationId) return false
        if (stationName != other.stationName) return false
        if (cityId != other.cityId) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed in declaration order with the multiplier 31, so a change in any one
        // alters the hash.
        var result = stationId.hashCode()
        result = 31 * result + stationName.hashCode()
        result = 31 * result + cityId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetroEntity(stationId=$stationId, stationName=$stationName, cityId=$cityId)"
    }


}
