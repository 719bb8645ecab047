package com.veltario.client.smartnavigation.android

/**
 * Where a screen attaches its navigator while it can run navigation commands, and detaches it when
 * it cannot (e.g. on pause).
 */
interface NavigatorHolder {
    fun setNavigator(navigator: Navigator<*>)

    fun removeNavigator()
}
