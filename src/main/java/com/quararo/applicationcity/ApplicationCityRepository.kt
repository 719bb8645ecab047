/*
 * Contract for reading the application city once or as a stream of updates.
 */
package com.quararo.applicationcity

import com.core.models.data.city.City

import io.reactivex.Observable

interface ApplicationCityRepository {
    fun get(): City
    fun observe(): Observable<City>
}
