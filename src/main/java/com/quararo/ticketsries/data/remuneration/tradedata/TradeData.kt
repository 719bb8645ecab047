/*
 * Carries one trade's purchase details as nullable fields and maps them into two outgoing shapes
 * without changing itself. toUi builds a display model that keeps the builder, GP and company
 * names and formats three dates with the pattern "d MMM yyyy". toRequest builds a request body
 * that keeps only ids, formats just the main contract date with "yyyy-MM-dd" and flattens the
 * contract members after the first into one string. The private name fields are read only by toUi.
 */
package com.quararo.ticketsries.data.remuneration.tradedata

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.empty
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase
import java.util.Date

data class TradeData(
    val purposePurchaseName: PurposeOfThePurchase? = null,
    val builderId: Long? = null,
    private val builderName: String? = null,
    val gpId: Long? = null,
    private val gpName: String? = null,

    val floor: String? = null,
    val area: String? = null,
    val costUnderContract: String? = null,
    val actualCostValue: String? = null,
    val settlementDateWithDeveloper: Date? = null,
    val registrationEndDate: Date? = null,
    val builderCompanyId: Long? = null,
    private val builderCompanyName: String? = null,
    val numberOnSite: String? = null,
    private val houseNumber: String? = null,
    val roomsCount: String? = null,
    val mainContractDate: Date? = null,
    val mainContractNum: String? = null,
    val contractMembers: List<String> = emptyList()
) {

    /**
     * Arguments are positional, so their order must track TradeDataUi's constructor;
     * contractMembers is not passed, and a null date stays null instead of being formatted.
     */
    fun toUi(): TradeDataUi = TradeDataUi(
        purposePurchaseName,
        builderId,
        builderName,
        gpId,
        gpName,
        floor,
        area,
        costUnderContract,
        actualCostValue,
        settlementDateWithDeveloper?.convertBySDF("d MMM yyyy"),
        registrationEndDate?.convertBySDF("d MMM yyyy"),
        builderCompanyId,
        builderCompanyName,
        numberOnSite,
        houseNumber,
        roomsCount,
        mainContractDate?.convertBySDF("d MMM yyyy"),
        mainContractNum,
    )

    /**
     * Also positional: several neighbouring arguments are String?, so a reordering here or in
     * TradeDataRequest would still compile but send values under the wrong keys.
     */
    fun toRequest(): TradeDataRequest = TradeDataRequest(
        getContractMembersWithoutMain(),
        builderId,
        builderCompanyId,
        gpId,
        floor,
        numberOnSite,
        houseNumber,
        roomsCount,
        area,
        mainContractDate?.convertBySDF("yyyy-MM-dd"),
        mainContractNum,
        costUnderContract,
        actualCostValue,
    )

    // All contract members except the first (main) one, comma-separated
    private fun getContractMembersWithoutMain(): String {
        return if (contractMembers.size <= 1) {
            String.empty()
        } else {
            // For ["A", "B", "C"] this takes indices 1 to 2 and joins them with joinToString's
            // default ", " separator, giving "B, C".
            contractMembers.subList(1, contractMembers.lastIndex + 1).joinToString()
        }
    }
}
