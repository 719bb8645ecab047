package com.core.models.data.metro

import io.objectbox.annotation.Entity

/**
 * The id field is the only var. Reassigning it on an instance already held in a hash-based
 * collection changes that instance's hashCode, so the collection can no longer find it.
 */
@Entity
class MetroStationEntity(
    var id: Long,
    val subwayLineId: Long,
    val name: String,
    val cityId: Long
) {

    fun toDomain(): MetroStation {
        return MetroStation(id, subwayLineId, name, cityId)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroStationEntity) return false

        if (id != other.id) return false
        if (subwayLineId != other.subwayLineId) return false
        if (name != other.name) return false
        if (cityId != other.cityId) return false

        return true
    }


    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + subwayLineId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cityId.hashCode()
        return result
    }


    override fun toString(): String {
        return "MetroStationEntity(id=$id, subwayLineId=$subwayLineId, name=$name, cityId=$cityId)"
    }

}
