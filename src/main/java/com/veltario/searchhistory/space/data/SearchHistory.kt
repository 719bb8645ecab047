/*
 * Holds one saved search entry: its filter, its subscription flags and an optional subscription
 * id.
 */
package com.veltario.searchhistory.space.data

import com.veltario.filter.space.SpaceSearchFilter

data class SearchHistory(
    val id: Long = 0,
    val subscribeId: Long? = null,
    val createdAt: String = "",
    val isSubscribe: Boolean,
    val isCanSubscribe: Boolean,
    val willNotDuplicate: Boolean,
    val filter: SpaceSearchFilter,

    )
