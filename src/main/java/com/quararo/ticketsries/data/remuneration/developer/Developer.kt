package com.quararo.ticketsries.data.remuneration.developer

import com.core.stuffs.date.convertBySDF
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_.DealWithDeveloper
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase
import java.util.Date

data class Developer(
    val withDeveloper: Boolean = false,
    val estateTypeName: DealWithDeveloper? = null,
    val purposePurchaseName: PurposeOfThePurchase? = null,

    val idDeveloper: Long? = null,
    val nameDeveloper: String? = null,

    val idCottageVillage: Long? = null,
    val nameCottageVillage: String? = null,

    val mainContractNumber: String? = null,

    val costUnderContract: String? = null,
    val actualCostValue: String? = null,

    val dateMainContract: Date? = null,
    val settlementDateWithDeveloper: Date? = null,
    val registrationEndDate: Date? = null,
) {

    /**
     * Passes values through unchanged except the three dates, which become display strings in a
     * day, short month and year pattern. A null date stays null rather than becoming text.
     */
    fun toUi() = DeveloperUi(
        idDeveloper = idDeveloper,
        withDeveloper = withDeveloper,
        estateTypeName = estateTypeName,
        purposePurchaseName = purposePurchaseName,
        nameDeveloper = nameDeveloper,
        idCottageVillage = idCottageVillage,
        nameCottageVillage = nameCottageVillage,
        mainContractNumber = mainContractNumber,
        costUnderContract = costUnderContract,
        actualCostValue = actualCostValue,
        dateMainContract = dateMainContract?.convertBySDF("dd MMM yyyy г."),
        settlementDateWithDeveloper = settlementDateWithDeveloper?.convertBySDF("dd MMM yyyy г."),
        registrationEndDate = registrationEndDate?.convertBySDF("dd MMM yyyy г."),
    )


    /**
     * Ids become decimal strings and enum choices become their key. nameDeveloper and
     * nameCottageVillage are not sent.
     */
    fun toRequest(): DeveloperRequest = DeveloperRequest(
        withDeveloper = "1",

        estateTypeName = estateTypeName?.key,
        purposePurchaseName = purposePurchaseName?.key,

        idDeveloper = idDeveloper?.toString(),
        idCottageVillage = idCottageVillage?.toString(),

        mainContractNumber = mainContractNumber,

        costUnderContract = costUnderContract,
        actualCostValue = actualCostValue,

        dateMainContract = dateMainContract?.convertBySDF("yyyy-MM-dd"),
        settlementDateWithDeveloper = settlementDateWithDeveloper?.convertBySDF("yyyy-MM-dd"),
        registrationEndDate = registrationEndDate?.convertBySDF("yyyy-MM-dd"),
    )

}
