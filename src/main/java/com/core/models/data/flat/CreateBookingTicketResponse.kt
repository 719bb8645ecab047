/*
 * Gson-deserialized booking response wrapping a DataResponse; data stays null if absent.
 */
package com.core.models.data.flat

import com.google.gson.annotations.SerializedName

class CreateBookingTicketResponse {

    @SerializedName("data")
    var data: DataResponse? = null
        private set

}
