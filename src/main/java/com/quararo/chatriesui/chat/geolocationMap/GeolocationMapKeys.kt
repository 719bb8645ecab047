/*
 * Singleton keys that identify the address, coordinates and share-button elements.
 */
package com.quararo.chatriesui.chat.geolocationMap

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object GeolocationMapKeys {

    object Address : ScreenElementKey

    object Coordinates : ScreenElementKey

    object Share : ScreenElementKey

}
