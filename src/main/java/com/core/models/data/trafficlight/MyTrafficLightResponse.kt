/*
 * Maps the Gson response to MyTrafficLight, converting each category that is present and leaving
 * absent ones null.
 */
package com.core.models.data.trafficlight

import com.google.gson.annotations.SerializedName

class MyTrafficLightResponse {
    /**
     * The JSON key is the singular "cottage" but fills the cottages slot.
     */
    @SerializedName("cottage")
    private var cottages: TrafficLightResponse? = null

    @SerializedName("managers")
    private var managers: TrafficLightResponse? = null

    @SerializedName("newhouses")
    private var newhouses: TrafficLightResponse? = null

    /**
     * The "lights" key supplies the productivity category.
     */
    @SerializedName("lights")
    private var productivity: TrafficLightResponse? = null


    fun toDomain() = MyTrafficLight(
        managers?.toDomain(),
        productivity?.toDomain(),
        newhouses?.toDomain(),
        cottages?.toDomain()
    )
}
