/*
 * Domain district. tryCreateDistrict builds it from raw values, and toDb maps it to a
 * DistrictEntity.
 */
package com.core.models.data.district

class District(
        val id: Long,
        val title: String
) {
    companion object {
        /**
         * Returns null unless the id is present and the name is not blank, so (5, " ") gives null.
         */
        fun tryCreateDistrict(districtId: Long?, districtName: String?) = districtId
                ?.let { id -> districtName
                        ?.takeIf { it.isNotBlank() }
                        ?.let { name -> District(id, name) }
                }
    }

    fun toDb() = DistrictEntity(id, title)
}
