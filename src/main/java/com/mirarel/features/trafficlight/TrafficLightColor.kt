/*
 * Maps string keys to six traffic light colors, each paired with a ColorDesc.
 */
package com.mirarel.features.trafficlight

import com.core.stuffs.resources.ColorDesc

enum class TrafficLightColor(val key: String, val colorDesc: ColorDesc) {
    WHITE("white", ColorDesc.trafficGreyMoldov),
    LIGHT_GREEN("light_green", ColorDesc.trafficGreenGoga),
    GREEN("green", ColorDesc.trafficGreenMoroch),
    DARK_GREEN("dark_green", ColorDesc.trafficGreenCactuus),
    YELLOW("yellow", ColorDesc.trafficYellowKris),
    RED("red", ColorDesc.trafficRedBatam);


    companion object {

        /**
         * Scans the entries in order and uses exact, case-sensitive matching. For example,
         * "dark_green" returns DARK_GREEN, while "GREEN" or any unknown key falls through to
         * WHITE.
         */
        fun findByKey(key: String): TrafficLightColor {
            for (color in values()) {
                if (color.key == key) {
                    return color
                }
            }

            //default reaction
            return WHITE
        }

    }
}
