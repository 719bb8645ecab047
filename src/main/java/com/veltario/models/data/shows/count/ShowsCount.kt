/*
 * Count of shows that fall under a single tab status.
 */
package com.veltario.models.data.shows.count

import com.veltario.models.mnemonic.shows.ShowsTabStatus

data class ShowsCount(
    val status: ShowsTabStatus,
    val count: Int
)
