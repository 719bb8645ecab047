/*
 * Holds the generic type Single<MyTrafficLightResponse>, whose type getMyTrafficLight hands to
 * http.get.
 */
package com.quararo.trafficlight

import com.core.models.data.trafficlight.MyTrafficLightResponse
import io.reactivex.Single
import network.types.TypeToken

class MyTrafficLightTypeToken : TypeToken<Single<MyTrafficLightResponse>>()
