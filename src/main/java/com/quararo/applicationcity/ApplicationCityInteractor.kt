/*
 * Exposes the application's current city as an id, a snapshot, or a stream.
 */
package com.quararo.applicationcity

import com.core.models.data.city.City

import io.reactivex.Observable

interface ApplicationCityInteractor {
    fun getCityId(): Long
    fun get(): City
    fun observe(): Observable<City>
}
