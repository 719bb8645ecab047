/*
 * Decides what the geolocation map first shows, based on the injected params. With ViewLocation
 * params it calls the base showAddress; with any other params it centres the view on the profile's
 * cached city coordinates, or on DEFAULT_CITY_LOCATION when the cache has none. paramsValue hands
 * the same params to the base class.
 */
package com.mirarel.features.chats.geolocation

import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.chat.geolocationMap.BaseGeolocationMapPresenter
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.quararo.chatriesui.di.GeolocationParams
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.address.business.SearchYandexAddressInteractor
import com.yandex.mapkit.geometry.Point

internal class GeolocationMapPresenter(
    @GeolocationParams
    private val params: GeolocationMapParams,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val profileInteractor: ProfileInteractorRies,
    private val searchYandexAddressInteractor: SearchYandexAddressInteractor
) : BaseGeolocationMapPresenter(
    schedulers,
    fragmentRouter,
    searchYandexAddressInteractor
) {

    init {

        // Only a null cityCoordinates triggers the fallback; either value supplies latitude and
        // longitude for the Point.
        val cityName = profileInteractor.getFromCache().cityCoordinates ?: DEFAULT_CITY_LOCATION
        when (params) {
            is GeolocationMapParams.ViewLocation -> showAddress(params)
            else -> viewState.showDefaultLocation(Point(cityName.latitude, cityName.longitude))
        }

    }

    /**
     * The init block above runs before this initializer, so it reads the constructor params
     * directly.
     */
    override val paramsValue = params
}
