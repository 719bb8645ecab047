/*
 * Parcelable per-point map payload, made of a price and a zoomed title that defaults to empty.
 */
package com.quararo.map.view

import android.os.Parcelable
import com.core.stuffs.string.empty
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapData(
    val price: Price,
    val zoomedTitle: String = String.empty(),
) : Parcelable {

    @Parcelize
    data class Price(
        val raw: Double,
        val formatted: String,
        val fromString: String
    ) : Parcelable {

        /**
         * Prefixes fromString only when formatted does not already start with it: fromString
         * "from" with formatted "100" gives "from 100", but formatted "from 100" is returned
         * unchanged.
         */
        fun getFormattedAsMultiple() = (fromString + " " + formatted).takeIf {
            !formatted.startsWith(fromString)
        } ?: formatted
    }
}
