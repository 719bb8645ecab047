package com.core.models.data.ticket.ries.evaluation

import com.core.models.data.bank.BankResponse
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.models.mnemonics.ticket.Replanning
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and keys missing from the JSON leave their fields null.
 */
class EvaluationResponse (
    @SerializedName("val_type_analytical")
    private val subType: String? = null,
    @SerializedName("customer")
    private val clientName: String? = null,
    @SerializedName("val_objective")
    private val objectType: String? = null,
    @SerializedName("object_type")
    private val propertyType: String? = null,
    @SerializedName("val_cost")
    private val desiredCost: String? = null,
    @SerializedName("relayout")
    private val replanning: String? = null,
    @SerializedName("mortgage_sum")
    private val mortgageAmount: String? = null,
    @SerializedName("summ_under_contract")
    private val contractAmount: String? = null,
    @SerializedName("overstat")
    private val overstatement: String? = null,
    @SerializedName("bank_id")
    private val bankId: String? = null,
    @SerializedName("bank")
    private val bank: BankResponse? = null,
    @SerializedName("borrower_number")
    private val mainPhone: String? = null,
    @SerializedName("photo_id")
    private val photoPhone: String? = null,
    @SerializedName("val_extra_number")
    private val additionalPhone: String? = null,
    @SerializedName("valuer_id")
    private val evaluatorId: String? = null,
    @SerializedName("report_cost")
    private val reportCost: String? = null
) {
    fun toDomain(objectId: String?): EvaluationTicket {
        // Arguments are positional, so their order must match the EvaluationTicket constructor.
        // Numbers use toLongOrNull, so "3500000" becomes 3500000, while "3 500 000", "12.5" or a
        // value above Long.MAX_VALUE become null instead of throwing. A null code skips its get
        // call through the safe-call run.
        return EvaluationTicket(
            subType?.run { EvaluationTicketType.get(this) },
            clientName,
            objectType,
            objectId?.toLongOrNull(),
            propertyType?.run { PropertyType.get(this) },
            replanning?.run { Replanning.get(this) },
            desiredCost?.toLongOrNull(),
            mortgageAmount?.toLongOrNull(),
            contractAmount?.toLongOrNull(),
            overstatement?.run { Overstatement.get(this) },
            bank?.toDomain(),
            mainPhone,
            photoPhone,
            additionalPhone,
            evaluatorId?.toLongOrNull(),
            reportCost?.toLongOrNull()
        )
    }
}
