package com.quararo.calendar.eventdetailedold.basefactory

import androidx.annotation.DimenRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Keys of the event detail screens. Object keys are singletons; GuestKey and WhiteSpacingKey are
 * data classes, equal when their mail or height is.
 */
object EventScreenKeys {

    object SpacingKey : ScreenElementKey

    object BigSpacingKey : ScreenElementKey

    data class WhiteSpacingKey(@DimenRes val height: Int) : ScreenElementKey

    object DividerKey : ScreenElementKey

    object DateTimeKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object LocationKey : ScreenElementKey

    object GuestsHeader : ScreenElementKey

    data class GuestKey(val mail: String) : ScreenElementKey

    object ClientKey : ScreenElementKey

    object ObjectInfoKey : ScreenElementKey

    object AgencyInfoKey : ScreenElementKey

    object MapKey : ScreenElementKey

    object AddressKey : ScreenElementKey

    object ShowOnMapKey : ScreenElementKey
}
