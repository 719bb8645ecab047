/*
 * Singleton keys for the five filter rows, letting CommonTrafficLightListener route clicks with
 * when.
 */
package com.mirarel.features.trafficlight.common

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object CommonTrafficLightKeys {
    object PeriodKey : ScreenElementKey
    object TypeKey : ScreenElementKey
    object CategoryKey : ScreenElementKey
    object ManagerKey : ScreenElementKey
    object RealtorKey : ScreenElementKey
}
