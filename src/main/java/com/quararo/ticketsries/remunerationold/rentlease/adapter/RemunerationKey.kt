/*
 * Declares the keys that name each element of a remuneration screen built with ScreenElementKey.
 * Most keys are stateless singleton objects, so any two references to one of them are the same
 * instance and compare equal. The data class keys carry parameters, so they compare by value and
 * two keys differing in any parameter are distinct. Many keys come in pairs whose names differ
 * only by a Filled prefix.
 */
package com.quararo.ticketsries.remunerationold.rentlease.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi

/**
 * Serves only as a namespace, so keys are referred to as RemunerationKey.Name.
 */
object RemunerationKey {
    object WithSalesDepartment : ScreenElementKey

    object FilledWithSalesDepartment : ScreenElementKey

    object TypeReward : ScreenElementKey

    object FilledTypeReward : ScreenElementKey

    object ContractType : ScreenElementKey

    object FilledContractType : ScreenElementKey

    /**
     * isRequired defaults to true, so RentingPeriod() equals RentingPeriod(true) but not
     * RentingPeriod(false); the same holds for the other keys with this parameter.
     */
    data class RentingPeriod(val isRequired: Boolean = true) : ScreenElementKey

    object FilledRentingPeriod : ScreenElementKey

    object RentingEndDate : ScreenElementKey

    object FilledRentingEndDate : ScreenElementKey

    data class TenantRealtorPercent(val isRequired: Boolean = true) : ScreenElementKey

    object FilledTenantRealtorPercent : ScreenElementKey

    data class LandlordRealtorPercent(val isRequired: Boolean = true) : ScreenElementKey

    object FilledLandlordRealtorPercent : ScreenElementKey

    data class CommissionPercent(val isRequired: Boolean = true) : ScreenElementKey

    object FilledCommissionPercent : ScreenElementKey

    object Commission : ScreenElementKey

    object FilledCommission : ScreenElementKey

    object Insurance : ScreenElementKey

    object FilledInsurance : ScreenElementKey

    data class Rental(val isRequired: Boolean = true) : ScreenElementKey

    object FilledRental : ScreenElementKey

    object Cleaning : ScreenElementKey

    object FilledCleaning : ScreenElementKey

    object Accepting : ScreenElementKey

    object InsuranceSum : ScreenElementKey

    object CleaningSum : ScreenElementKey

    object StatusBanner : ScreenElementKey

    object InformationSheetTitle : ScreenElementKey

    object Status : ScreenElementKey

    object ObjectCode : ScreenElementKey

    object FilledObjectCode : ScreenElementKey

    object ObjectAddress : ScreenElementKey

    object FilledObjectAddress : ScreenElementKey

    object Agency : ScreenElementKey

    object SpecialConditions : ScreenElementKey

    object FilledSpecialConditions : ScreenElementKey

    object TransactionDocumentsTitle : ScreenElementKey

    object BigSpacing : ScreenElementKey

    object Spacing : ScreenElementKey

    /**
     * height holds a dimension resource id, not a pixel value, and defaults to R.dimen.spacing_m.
     */
    data class WhiteSpacing(val height: Int = R.dimen.spacing_m) : ScreenElementKey

    object Divider : ScreenElementKey

    /**
     * Two keys are equal only when both document and withDivider are equal.
     */
    data class TransactionDocument(
        val document: RemunerationDocumentUi,
        val withDivider: Boolean
    ) : ScreenElementKey
}
