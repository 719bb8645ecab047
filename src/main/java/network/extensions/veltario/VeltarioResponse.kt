/*
 * Gson model of the response envelope; Gson fills the private fields, but only data can be read
 * from outside.
 */
package network.extensions.veltario

import com.google.gson.annotations.SerializedName

class VeltarioResponse<T> {
    @SerializedName("status")
    private var code = 0

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("success")
    private var success = false
}
