/*
 * Holds the current CityType in a single shared object; setCityType stores it and sends an
 * analytics event. Both query methods log an error and send a not-defined event whenever they are
 * called before a city type is set, and then answer false.
 */
package com.core.models.data.navigationspace

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import timber.log.Timber

object NavigationType {

    private enum class NavigationSpace(override val eventName: String) : BaseAnalyticEvent {
        SET_SPACE_CITY("SET_SPACE_CITY"),
        SPACE_CITY_NOT_DEFINED("SPACE_CITY_NOT_DEFINED")
    }

    /**
     * Stays null until setCityType is first called; isCityTypeDefined lets callers check this
     * without triggering the error report.
     */
    private var _cityType: CityType? = null

    fun isSpaceCity(): Boolean {
        if (_cityType == null) {
            Timber.e("isSpaceCity not defined, be careful, it's may be BUG!")
            AnalyticsInteractor.sendEvent(NavigationSpace.SPACE_CITY_NOT_DEFINED)
        }
        return _cityType?.isSpace ?: false
    }

    fun isSpaceNewhouse(): Boolean {
        if (_cityType == null) {
            Timber.e("isSpaceCity not defined, be careful, it's may be BUG!")
            AnalyticsInteractor.sendEvent(NavigationSpace.SPACE_CITY_NOT_DEFINED)
        }
        return _cityType?.isSpaceNewhouse() ?: false
    }

    fun setCityType(cityType: CityType) {
        // The "isSpace" value is the full toString of the CityType, including its modules.
        AnalyticsInteractor.sendEvent(NavigationSpace.SET_SPACE_CITY, mapOf("isSpace" to cityType.toString()))
        _cityType = cityType
    }

    fun isCityTypeDefined() = _cityType != null
    fun getCityType() = _cityType
}
