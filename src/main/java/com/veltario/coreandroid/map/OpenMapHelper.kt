/*
 * Opens the chosen map for a place. The branch for mapType first fires its click callback and then
 * tries to open the map from whatever location data that map accepts. Each branch takes a
 * different input, so a missing coordinate, address or link affects only some types.
 */
package com.veltario.coreandroid.map

import android.content.Context
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.android.fragment.tryOpenGIS
import com.core.stuffs.android.fragment.tryOpenGoogleMaps
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryOpenYandexMaps

class OpenMapHelper(
    private val coordinates : LatLng?,
    private val address: String?,
    private val rosReestrMapLink : String?,
    private val mapType : MapType,
    private val onYandexClick : () -> Unit,
    private val onGisClick : () -> Unit,
    private val onGoogleClick : () -> Unit,
    private val onRosreestrClick : () -> Unit
) {

    /**
     * Yields null when GIS, GOOGLE or ROSREESTR lack their input, and the click callback still
     * runs in that case.
     */
    fun openMap(context: Context): Unit? {
        return when(mapType) {
            MapType.YANDEX -> {
                onYandexClick()
                val value = coordinates?.let { LatLng(it.longitude, it.latitude) } ?: address ?: ""
                context.tryOpenYandexMaps(value)
            }
            MapType.GIS -> {
                onGisClick()
                address?.let { context.tryOpenGIS(it) }
            }
            MapType.GOOGLE -> {
                onGoogleClick()
                val value = coordinates ?: address
                value?.let { context.tryOpenGoogleMaps(it) }
            }
            MapType.ROSREESTR -> {
                onRosreestrClick()
                rosReestrMapLink?.let { context.tryOpenUrlLink(it) }
            }
        }
    }
}
