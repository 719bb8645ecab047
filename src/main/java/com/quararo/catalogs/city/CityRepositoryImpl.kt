/*
 * Concrete city repository that inherits every operation unchanged from BaseCityRepositoryImpl and
 * hands it its box and Http client.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.CityEntity
import com.core.models.di.CityBox
import io.objectbox.Box
import network.Http

class CityRepositoryImpl(
    @CityBox cityBox: Box<CityEntity>,
    http: Http,
) : BaseCityRepositoryImpl(cityBox, http)
