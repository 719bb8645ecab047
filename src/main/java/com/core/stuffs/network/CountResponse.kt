package com.core.stuffs.network

import com.google.gson.annotations.SerializedName

/**
 * The reply of a list endpoint asked with count=1: only the number of matching rows.
 */
class CountResponse {
    @SerializedName("count")
    var count: String = "0"
        private set
}
