/*
 * Sets the MapKit API key and then initializes MapKit with the given context, so the key is in
 * place before initialization.
 */
package com.quararo.map

import android.content.Context
import com.yandex.mapkit.MapKitFactory

object YandexMap {

    fun riesNewInstance(context: Context) {
        MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
        MapKitFactory.initialize(context)
    }
}
