/*
 * Gson-deserialized payload holding an id, which stays 0 if absent.
 */
package com.core.models.data.flat

import com.google.gson.annotations.SerializedName

class DataResponse {

    @SerializedName("id")
    var id: Long = 0
        private set

}
