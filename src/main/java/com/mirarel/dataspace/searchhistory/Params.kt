/*
 * Gson model of one search-history entry: its saved filter plus subscription flags.
 */
package com.mirarel.dataspace.searchhistory

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these vals by reflection after the no-arg constructor runs, so any key absent from
 * the JSON keeps the default shown (0, false or null).
 */
class Params {
    @get:JvmName("getId") @SerializedName("id") val id: Long = 0


    @get:JvmName("isSubscribe") @SerializedName("isSubscribe") val isSubscribe: Boolean = false
    /**
     * Null when the entry carries no searchParams object.
     */
    @get:JvmName("getSearchParams") @SerializedName("searchParams") val searchParams: SearchHistoryFilterResponse? = null
    @SerializedName("ticketId") private val ticketId: Long? = null
    @get:JvmName("getSubscribeId") @SerializedName("subscribeId") val subscribeId: Long? = null
    @get:JvmName("isCanSubscribe") @SerializedName("canSubscribe") val isCanSubscribe: Boolean = false
    @get:JvmName("getWillNotDuplicate") @SerializedName("willNotDuplicate") val willNotDuplicate: Boolean = false
}
