/*
 * Reply that Gson fills with a responsible object; getResponsible returns null when the
 * responsible key is absent.
 */
package com.quararo.ticketsries.data.ticket.matrixdealresponsible

import com.google.gson.annotations.SerializedName

internal class MatrixDealResponsibleResponse {

    @SerializedName("responsible")
    private var responsible: ResponsibleResponse? = null

    fun getResponsible(): ResponsibleResponse? = responsible
}
