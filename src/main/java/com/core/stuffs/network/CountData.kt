/*
 * Gson fills both string counts through reflection despite the private setters; a missing key
 * leaves null.
 */
package com.core.stuffs.network

import com.google.gson.annotations.SerializedName

class CountData {

    @SerializedName("count")
    var count: String? = null
        private set
    @SerializedName("flats_count")
    var newComplexFlatsCount: String? = null
        private set
}
