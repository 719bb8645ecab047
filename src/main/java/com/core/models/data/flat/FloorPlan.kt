/*
 * Gson target for a flat's floor plan, which reads the nested plan's file name into url.
 */
package com.core.models.data.flat

import com.google.gson.annotations.SerializedName

class FloorPlan {

    @SerializedName("plan")
    var plan: Plan? = null

    class Plan {

        @SerializedName("file_name")
        var url: String? = null
    }
}
