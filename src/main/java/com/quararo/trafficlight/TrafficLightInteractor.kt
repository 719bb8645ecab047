/*
 * Forwards traffic-light queries unchanged to TrafficLightRepository and returns its RxJava Single
 * as is: one's own traffic light for a month and year, a page of all traffic lights, and dynamics
 * for a type and month.
 */
package com.quararo.trafficlight

import com.core.models.data.trafficlight.MyTrafficLight
import com.core.models.data.trafficlight.TrafficDynamic
import com.core.models.data.trafficlight.TrafficLight
import com.core.models.data.trafficlight.TrafficLightFilter
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import io.reactivex.Single

class TrafficLightInteractor(
    private val trafficLightRepository: TrafficLightRepository
) {

    fun getMyTrafficLight(month: Int, year: Int): Single<MyTrafficLight> {
        return trafficLightRepository.getMyTrafficLight(month, year)
    }

    /**
     * filter, limit and offset go to the repository without checks.
     */
    fun getAllTrafficLight(filter: TrafficLightFilter, limit: Int, offset: Int): Single<List<TrafficLight>> {
        return trafficLightRepository.getAllTrafficLight(filter, limit, offset)
    }

    fun getDynamic(type: TrafficLightType, month: TrafficLightMonth): Single<TrafficDynamic> {
        return trafficLightRepository.getDynamic(type, month)
    }
}
