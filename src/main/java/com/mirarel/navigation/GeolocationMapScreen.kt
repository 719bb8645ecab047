/*
 * Shows the geolocation map fragment as a FragmentFullScreen and passes GeolocationMapParams
 * through unchanged; the class is internal, so only its own module can create it.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentFullScreen
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.mirarel.features.chats.geolocation.GeolocationMapFragment

internal class GeolocationMapScreen(private val params: GeolocationMapParams) : FragmentFullScreen() {

    override fun create(): Fragment = GeolocationMapFragment.newInstance(params)

}
