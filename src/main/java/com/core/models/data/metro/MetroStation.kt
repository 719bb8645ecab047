/*
 * Domain model of a metro station that converts to its ObjectBox entity and compares by all four
 * fields. subwayLineId and cityId are private, so outside this class they are read only through
 * toDb and the equality members.
 */
package com.core.models.data.metro

class MetroStation(val id: Long, private val subwayLineId: Long, val name: String, private val cityId: Long) {

    /**
     * Arguments follow MetroStationEntity's constructor order, which takes three Long values.
     * Swapping two of them would still compile but would store the wrong ids.
     */
    fun toDb(): MetroStationEntity {
        return MetroStationEntity(id, subwayLineId, name, cityId)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroStation) return false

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
        return "MetroStation(id=$id, subwayLineId=$subwayLineId, name=$name, cityId=$cityId)"
    }

}
