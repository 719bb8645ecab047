/*
 * Request body carrying three optional id lists for a duplicate check, each under its own JSON
 * key.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class SellCheckDoublesRequest(

    @SerializedName("objects")
    private val objects: List<Long>?,

    @SerializedName("newhouses")
    private val newhouses: List<Long>?,

    @SerializedName("other_agencies")
    private val otherAgencies: List<Long>?

)
