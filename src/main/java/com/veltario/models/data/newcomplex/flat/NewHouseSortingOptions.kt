/*
 * Defines two price sort orders, ascending and descending, each holding the string resource for
 * its label.
 */
package com.veltario.models.data.newcomplex.flat

import com.veltario.models.R

enum class NewHouseSortingOptions(
    val stringRes: Int
) {
    PRICE_MIN_NEWHOUSE_ASC(
        stringRes = R.string.search_sort_by_price_asc
    ),
    PRICE_MIN_NEWHOUSE_DESC(
        stringRes = R.string.search_sort_by_price_desc
    )

}
