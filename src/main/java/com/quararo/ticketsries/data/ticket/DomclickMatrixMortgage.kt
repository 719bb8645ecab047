package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.ries.DomclickMatrixProgram
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class DomclickMatrixMortgage {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("target_title")
    private var targetTitle: String? = null

    @SerializedName("subproduct_title")
    private var subproductTitle: String? = null

    @SerializedName("max_credit_sum")
    private var maxCreditSum: String? = null

    @SerializedName("min_rate")
    private var minRate: String? = null

    @SerializedName("min_deposit")
    private var minDeposit: String? = null

    @SerializedName("max_monthly_payment")
    private var maxMonthlyPayment: String? = null

    @SerializedName("max_duration")
    private var maxDuration: String? = null

    @SerializedName("is_selected")
    private var isSelected: String? = null

    /**
     * Null titles become empty strings and a null is_selected becomes false. maxCreditSum goes
     * through toFloat and then toInt, which truncates toward zero, so "2500000.75" turns into
     * "2500000". A non-numeric string throws NumberFormatException. The id field is not passed on.
     */
    fun toDomain(): DomclickMatrixProgram {
        return DomclickMatrixProgram(
            targetTitle.orEmpty(),
            subproductTitle.orEmpty(),
            maxCreditSum?.toFloat()?.toInt()?.toString(),
            minRate,
            maxDuration,
            maxMonthlyPayment,
            minDeposit,
            isSelected?.fromAPItoBoolean().orFalse()
        )
    }
}
