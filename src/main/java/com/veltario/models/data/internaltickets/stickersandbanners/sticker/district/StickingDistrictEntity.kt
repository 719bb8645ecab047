package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class StickingDistrictEntity(
        @Id
        var id: Long,
        val districtName:String,
        val desksCount:Long,
        val busyDesks:Long
){
        fun toDomain() = StickingDistrict(
                id = id,
                districtName = districtName,
                desksCount = desksCount,
                busyDesks = busyDesks
        )
}
