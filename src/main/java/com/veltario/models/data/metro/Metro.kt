/*
 * Domain metro station; toDb copies its three fields into a MetroEntity, and that call is the only
 * reader of the private cityId.
 */
package com.veltario.models.data.metro

class Metro(
    val stationId: Long,
    val stationName: String,
    private val cityId: Long
) {
    fun toDb() = MetroEntity(
        stationId = this.stationId,
        stationName = this.stationName,
        cityId = this.cityId
    )
}
