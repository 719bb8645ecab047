/*
 * Holds the generic type Single<List<TrafficLightResponse>>, whose type getAllTrafficLight hands
 * to http.get.
 */
package com.quararo.trafficlight

import com.core.models.data.trafficlight.TrafficLightResponse
import io.reactivex.Single
import network.types.TypeToken

class AllTrafficLightTypeToken : TypeToken<Single<List<TrafficLightResponse>>>()
