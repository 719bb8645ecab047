package com.quararo.ticketsries.data.ticket

import com.google.gson.annotations.SerializedName
import com.core.models.data.ticket.ries.TicketProgram
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.string.fromAPItoBoolean
import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus

/**
 * A plain class rather than a data class, so only the overrides below give it value equality; Gson
 * fills the fields by reflection, and any key missing from the JSON leaves its field null.
 */
class TicketProgramResponse {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("program_id")
    val programId: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("years")
    val years: String? = null

    /**
     * Maps to avanceRub in the domain model, while the avanse key below maps to avancePercent, so
     * the two must not be swapped.
     */
    @SerializedName("avanse_rub")
    val avanseRub: String? = null

    @SerializedName("sum")
    val sum: String? = null

    @SerializedName("kredit")
    val credit: String? = null

    @SerializedName("avanse")
    val avanse: String? = null

    @SerializedName("percent")
    val percent: String? = null

    @SerializedName("monthly_payment")
    val monthlyPayment: String? = null

    @SerializedName("set_id")
    val setId: String? = null

    @SerializedName("date_approved")
    val dateApproved: String? = null

    @SerializedName("date_end_approved")
    val dateEndApproved: String? = null

    @SerializedName("approved_years")
    val approvedYears: String? = null

    @SerializedName("approved_avanse_rub")
    val approvedAvanseRub: String? = null

    @SerializedName("approved_avanse_percent")
    val approvedAvansePrecent: String? = null

    @SerializedName("approved_percent")
    val approvedPercent: String? = null

    @SerializedName("approved_months")
    val approvedMonths: String? = null

    @SerializedName("payment_bank")
    val approvedMonthlyPayment: String? = null

    @SerializedName("approved_comment")
    val approvedComment: String? = null

    @SerializedName("rework_comment")
    val reworkComment: String? = null

    @SerializedName("refuse_comment")
    val refuseComment: String? = null

    @SerializedName("noapproved_comment")
    val noapprovedComment: String? = null

    @SerializedName("iBankProg")
    val bankProgram: BankProgramResponse? = null

    @SerializedName("iprograms")
    val programInfo: ProgramInfoResponse? = null

    @SerializedName("domclickMatrixMortgage")
    val domclickMatrixMortgage: List<DomclickMatrixMortgage>? = null

    /**
     * Compares every field, with the nested bank program, program info and matrix list compared
     * through their own equals. A field added to the class must be added here and to hashCode
     * alike, so that equal objects still hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketProgramResponse) return false
        if (id != other.id) return false
        if (programId != other.programId) return false
        if (status != other.status) return false
        if (years != other.years) return false
        if (avanseRub != other.avanseRub) return false
        if (sum != other.sum) return false
        if (credit != other.credit) return false
        if (avanse != other.avanse) return false
        if (percent != other.percent) return false
        if (monthlyPayment != other.monthlyPayment) return false
        if (setId != other.setId) return false
        if (dateApproved != other.dateApproved) return false
        if (dateEndApproved != other.dateEndApproved) return false
        if (approvedYears != other.approvedYears) return false
        if (approvedAvanseRub != other.approvedAvanseRub) return false
        if (approvedAvansePrecent != other.approvedAvansePrecent) return false
        if (approvedPercent != other.approvedPercent) return false
        if (approvedMonths != other.approvedMonths) return false
        if (approvedMonthlyPayment != other.approvedMonthlyPayment) return false
        if (approvedComment != other.approvedComment) return false
        if (reworkComment != other.reworkComment) return false
        if (refuseComment != other.refuseComment) return false
        if (noapprovedComment != other.noapprovedComment) return false
        if (bankProgram != other.bankProgram) return false
        if (programInfo != other.programInfo) return false
        if (domclickMatrixMortgage != other.domclickMatrixMortgage) return false
        return true
    }

    /**
     * Folds each field's hash in the same order as equals, using the usual multiply-by-31 step; a
     * null field adds 0, so a response with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (programId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (years?.hashCode() ?: 0)
        result = 31 * result + (avanseRub?.hashCode() ?: 0)
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + (credit?.hashCode() ?: 0)
        result = 31 * result + (avanse?.hashCode() ?: 0)
        result = 31 * result + (percent?.hashCode() ?: 0)
        result = 31 * result + (monthlyPayment?.hashCode() ?: 0)
        result = 31 * result + (setId?.hashCode() ?: 0)
        result = 31 * result + (dateApproved?.hashCode() ?: 0)
        result = 31 * result + (dateEndApproved?.hashCode() ?: 0)
        result = 31 * result + (approvedYears?.hashCode() ?: 0)
        result = 31 * result + (approvedAvanseRub?.hashCode() ?: 0)
        result = 31 * result + (approvedAvansePrecent?.hashCode() ?: 0)
        result = 31 * result + (approvedPercent?.hashCode() ?: 0)
        result = 31 * result + (approvedMonths?.hashCode() ?: 0)
        result = 31 * result + (approvedMonthlyPayment?.hashCode() ?: 0)
        result = 31 * result + (approvedComment?.hashCode() ?: 0)
        result = 31 * result + (reworkComment?.hashCode() ?: 0)
        result = 31 * result + (refuseComment?.hashCode() ?: 0)
        result = 31 * result + (noapprovedComment?.hashCode() ?: 0)
        result = 31 * result + (bankProgram?.hashCode() ?: 0)
        result = 31 * result + (programInfo?.hashCode() ?: 0)
        result = 31 * result + (domclickMatrixMortgage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, comments and nested responses included, so logged output carries the
     * full server text.
     */
    override fun toString(): String {
        return "TicketProgramResponse(id=$id, programId=$programId, status=$status, years=$years, avanseRub=$avanseRub, sum=$sum, credit=$credit, avanse=$avanse, percent=$percent, monthlyPayment=$monthlyPayment, setId=$setId, dateApproved=$dateApproved, dateEndApproved=$dateEndApproved, approvedYears=$approvedYears, approvedAvanseRub=$approvedAvanseRub, approvedAvansePrecent=$approvedAvansePrecent, approvedPercent=$approvedPercent, approvedMonths=$approvedMonths, approvedMonthlyPayment=$approvedMonthlyPayment, approvedComment=$approvedComment, reworkComment=$reworkComment, refuseComment=$refuseComment, noapprovedComment=$noapprovedComment, bankProgram=$bankProgram, programInfo=$programInfo, domclickMatrixMortgage=$domclickMatrixMortgage)"
    }

}

/**
 * Builds the domain model field by field. Both dates go through convertBySDF with the pattern
 * yyyy-MM-dd HH:mm:ss, and a null date stays null. approvedYears, approvedMonths,
 * approvedAvanseRub and approvedPercent become null when isNotZero fails. The bank fields come
 * from bankProgram and its bank, so they are all null when bankProgram is missing. For isActive,
 * when programInfo or its active flag is absent, the value handed to orTrue is null, just as it is
 * for program 7035.
 */
fun TicketProgramResponse.toDomain() = TicketProgram(
    id = id,
    programId = programId,
    status = status,
    years = years,
    avanceRub = avanseRub,
    sum = sum,
    credit = credit,
    avancePercent = avanse,
    percent = percent,
    monthlyPayment = monthlyPayment,
    setId = setId,
    dateApproved = dateApproved?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
    dateEndApproved = dateEndApproved?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
    approvedYears = approvedYears?.takeIf { it.isNotZero() },
    approvedMonths = approvedMonths?.takeIf { it.isNotZero() },
    approvedAvanceRub = approvedAvanseRub?.takeIf { it.isNotZero() },
    approvedAvancePrecent = approvedAvansePrecent,
    approvedPercent = approvedPercent?.takeIf { it.isNotZero() },
    approvedMonthlyPayment = approvedMonthlyPayment.takeIf {
        // Checks the literal "0" rather than using isNotZero, and also requires status to equal
        // CreditStatus.APPROVED.key. For example, "15000" on an approved program is kept, while
        // "15000" under any other status, or "0" on an approved program, becomes null; a null
        // value stays null.
        it != "0" && status == CreditStatus.APPROVED.key
    },
    approvedComment = approvedComment,
    reworkComment = reworkComment,
    refuseComment = refuseComment,
    noapprovedComment = noapprovedComment,

    bankId = bankProgram?.id,
    cityId = bankProgram?.cityId,
    bankImage = bankProgram?.bank?.bankImage,
    bankImageRoundUri = bankProgram?.bank?.bankImageRoundUri,
    headerColor = bankProgram?.bank?.headerColor,
    bankName = bankProgram?.bank?.bankName,
    programTitle = programInfo?.programTitle,
    programText = programInfo?.programText,
    // Program "7035" ignores the API flag and is always treated as active
    isActive = programInfo?.active?.fromAPItoBoolean()
        .takeIf { programId != "7035" }.orTrue(),

    domclickMatrixMortgage = domclickMatrixMortgage?.map { it.toDomain() }.orEmpty()
)
