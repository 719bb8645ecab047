/*
 * Gson-mapped analytics response holding the object price history, the district and city averages,
 * the object info and the other-objects count; setters are private, so outside code can only read
 * these fields.
 */
package com.core.models.data.analytics

import com.google.gson.annotations.SerializedName

class AnalyticsObjectResponse {
    @SerializedName("object_price")
    var objectPrice: List<ObjectPrice>? = null
        private set

    @SerializedName("avg_district")
    var avgDistrict: List<ObjectAvg>? = null
        private set

    @SerializedName("avg_city")
    var avgCity: List<ObjectAvg>? = null
        private set

    @SerializedName("object")
    var objectInfo: ObjectInfo? = null
        private set

    @SerializedName("count_other_objects_in_this_house")
    var countOtherObjects: String? = null
        private set
}
