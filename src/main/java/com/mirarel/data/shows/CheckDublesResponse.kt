/*
 * Gson-filled response grouping id lists for objects, new houses and other agencies; the setters
 * are private, so only deserialization fills them.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class CheckDublesResponse {
    @SerializedName("objects")
    var estates: ObjectsIdsResponse? = null
        private set

    @SerializedName("newhouses")
    var newhouses: ObjectsIdsResponse? = null
        private set

    @SerializedName("other_agencies")
    var agencies: ObjectsIdsResponse? = null
        private set
}
