/*
 * Screen mode: ViewLocation carries a known coordinate and name, while ShareLocation lets the user
 * pick a place. It is Parcelable, so it can go into a Bundle.
 */
package com.quararo.chatriesui.chat.geolocationMap

import android.os.Parcelable
import com.core.models.data.coordinates.LatLng
import kotlinx.parcelize.Parcelize

sealed class GeolocationMapParams : Parcelable {

    @Parcelize
    data class ViewLocation(
        val coordinates: LatLng,
        val addressName: String
    ) : GeolocationMapParams()

    @Parcelize
    object ShareLocation : GeolocationMapParams()

}
