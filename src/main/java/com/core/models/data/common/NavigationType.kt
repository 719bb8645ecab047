/*
 * Stores one process-wide space-city flag that starts undefined. setSpaceCity assigns it and
 * reports the value to analytics. Reads made before any assignment are logged and reported.
 */
package com.core.models.data.common

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import timber.log.Timber

object NavigationType {

    private var _isSpaceCity: Boolean? = null
    val isSpaceCity: Boolean
        get() {
            // Every read made before setSpaceCity logs an error and sends an event, then falls
            // back to false.
            if (_isSpaceCity == null) {
                Timber.e("isSpaceCity not defined, be careful, it's may be BUG!")
                AnalyticsInteractor.sendEvent(NavigationSpace.SPACE_CITY_NOT_DEFINED)
            }
            return _isSpaceCity ?: false
        }

    fun setSpaceCity(isSpace: Boolean) {
        AnalyticsInteractor.sendEvent(
            NavigationSpace.SET_SPACE_CITY,
            mapOf("isSpace" to isSpace)
        )
        _isSpaceCity = isSpace
    }

    /**
     * Lets callers check whether the flag is set without the error logging and event that
     * isSpaceCity triggers.
     */
    val isSpaceCityDefined: Boolean
        get() = _isSpaceCity != null

    private enum class NavigationSpace(override val eventName: String) : BaseAnalyticEvent {
        SET_SPACE_CITY("SET_SPACE_CITY"),
        SPACE_CITY_NOT_DEFINED("SPACE_CITY_NOT_DEFINED")
    }
}
