/*
 * Domain model of how a purchase is paid by mortgage, with two conversions: toUi formats the
 * credit date for display, and toRequest turns every value into the string form the API request
 * takes.
 */
package com.quararo.ticketsries.data.remuneration.mortgage

import com.core.stuffs.boolean_.toOneOrZero
import com.core.stuffs.date.convertBySDF
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum
import java.util.Date

data class MortgageRemuneration(
    val payType: MortgageRemunerationEnum? = null,
    private val mortgageWithUs: Boolean = false,
    val ownSum: String? = null,
    val creditSum: String? = null,
    val creditDate: Date? = null,
    val idBank: Long? = null,
    private val nameBank: String? = null
) {

    /**
     * Copies each field as is, except creditDate, which is formatted as day, short month name and
     * year plus a fixed suffix character; a null date stays null.
     */
    fun toUi() = MortgageUi(
        payType = this.payType,
        mortgageWithUs = this.mortgageWithUs,
        ownSum = this.ownSum,
        creditSum = this.creditSum,
        creditDate = this.creditDate?.convertBySDF("dd MMM yyyy \u0433."),
        idBank = this.idBank,
        nameBank = this.nameBank
    )

    /**
     * payType becomes its key and idBank a string; nameBank is not sent; the date goes out as
     * yyyy-MM-dd, and the flag passes through toOneOrZero.
     */
    fun toRequest() = MortgageRequest(
        payType = this.payType?.key,
        mortgageWithUs = this.mortgageWithUs.toOneOrZero(),
        ownSum = this.ownSum,
        creditSum = this.creditSum,
        creditDate = this.creditDate?.convertBySDF("yyyy-MM-dd"),
        idBank = this.idBank?.toString()
    )
}
