package com.veltario.models.data.ticket.internaltickets.mortgage

import com.google.gson.annotations.SerializedName

class BankProgramResponse {

    @SerializedName("bankId")
    private var bankId: Long = 0
    @SerializedName("bankName")
    private lateinit var bankName: String
    @SerializedName("bankLogo")
    private var bankLogo: String? = null
    @SerializedName("programId")
    private var programId: Long = 0
    @SerializedName("description")
    private var description: String? = null
    @SerializedName("creditPeriodBank")
    private var creditPeriodBank: Int? = null
    @SerializedName("creditPeriod")
    private var creditPeriod: Int? = null
    @SerializedName("creditSumBank")
    private var creditSumBank: Long? = null
    @SerializedName("creditSum")
    private var creditSum: Long? = null
    @SerializedName("initialFeeBank")
    private var initialFeeBank: Long? = null
    @SerializedName("initialFee")
    private var initialFee: Long? = null
    @SerializedName("initialFeeInPerc")
    private var initialFeeInPerc: Float? = null
    /**
     * The JSON key is ticketStatus, yet the value is kept as a raw numeric id and passed on
     * unconverted.
     */
    @SerializedName("ticketStatus")
    private var ticketStatusId: Long = 0
    @SerializedName("isActual")
    private var isActual: Boolean = false
    @SerializedName("pay")
    private var pay: Float? = null
    @SerializedName("payWithoutUs")
    private var payWithoutUs: Float? = null
    @SerializedName("rate")
    private var rate: Float? = null

    /**
     * Arguments are positional and must follow BankProgram's constructor order; several neighbours
     * share a type, so a swap such as creditSum with creditSumBank would still compile.
     */
    fun toDomain() = BankProgram(
            bankId,
            bankName,
            bankLogo,
            programId,
            description,
            creditPeriodBank,
            creditPeriod,
            creditSumBank,
            creditSum,
            initialFeeBank,
            initialFee,
            initialFeeInPerc,
            ticketStatusId,
            isActual,
            pay,
            payWithoutUs,
            rate
    )
}
