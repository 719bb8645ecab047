/*
 * Parsed result that splits submitted ids into invalid, duplicate and valid lists. Any key absent
 * from the JSON leaves its list null.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class ObjectsIdsResponse {

    @SerializedName("invalid")
    var invalid: List<String>? = null
        private set

    @SerializedName("doubles")
    var alreadyExists: List<String>? = null
        private set

    @SerializedName("valid")
    var valid: List<String>? = null
        private set
}
