/*
 * Builds the ordered element keys for a rental remuneration status screen, which the element
 * factory built from the same params renders. Fixed rows mix with rows kept only when their field
 * has data. One row per document follows, then a closing spacing row.
 */
package com.quararo.ticketsries.remunerationold.rentlease.factories

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationFactoryParams
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationScreenFactory

/**
 * The list is computed once at construction from params.
 */
class RentStatusesScreenFactory(params: RemunerationFactoryParams) : ScreenFactory() {

    override val factory: ScreenElementFactory = RemunerationScreenFactory(params)

    /**
     * A failed takeIf yields null, which listOfNotNull drops, so the numbered positions shift.
     * With agency null, neither object code nor object address appears; otherwise exactly one
     * does.
     */
    override val screenElements: List<ScreenElementKey> = listOfNotNull(
        RemunerationKey.Spacing, //0

        RemunerationKey.StatusBanner.takeIf { params.fields.isAccepted }, //1

        RemunerationKey.InformationSheetTitle, //2
        RemunerationKey.WhiteSpacing(), //3

        RemunerationKey.FilledTypeReward, //4
        RemunerationKey.FilledObjectCode.takeIf { params.fields.agency?.withAnotherAn == false }, //5
        RemunerationKey.FilledObjectAddress.takeIf { params.fields.agency?.withAnotherAn == true }, //6
        RemunerationKey.FilledRentingPeriod.takeIf { params.fields.rentingPeriod != null }, //7
        RemunerationKey.FilledRentingEndDate.takeIf { params.fields.rentingEndDate.isNotNullOrEmpty() }, //8
        RemunerationKey.FilledRental.takeIf { params.fields.rental.isNotNullOrEmpty() }, //9
        RemunerationKey.FilledCommissionPercent.takeIf { params.fields.commissionPercent.isNotNullOrEmpty() }, //10
        RemunerationKey.FilledCommission, //11
        RemunerationKey.FilledTenantRealtorPercent.takeIf { params.fields.tenantRealtorPercent.isNotNullOrEmpty() }, //12
        RemunerationKey.FilledLandlordRealtorPercent.takeIf { params.fields.landlordRealtorPercent.isNotNullOrEmpty() }, //13
        RemunerationKey.FilledWithSalesDepartment, //14
        RemunerationKey.Divider.takeIf { params.fields.specialConditions.isNotNullOrEmpty() }, //15
        RemunerationKey.FilledSpecialConditions.takeIf { params.fields.specialConditions.isNotNullOrEmpty() }, //16

        RemunerationKey.Spacing, //17

        RemunerationKey.TransactionDocumentsTitle, //18
    ).toMutableList().apply {
        // Adding at index size appends, keeping document order. The flag is false only for a
        // document equal to the last one, so A, B, C give true, true, false; no documents add no
        // rows.
        params.documents.forEach { document ->
            add(
                index = size,
                element = RemunerationKey.TransactionDocument(document, params.documents.last() != document)
            )
        }
        // Added after the loop, so the spacing always ends the list, even with no documents.
        add(RemunerationKey.Spacing)
    }
}
