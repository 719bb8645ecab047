/*
 * Builds the element keys for the rent remuneration form, whose layout depends on whether the deal
 * involves another agency. Without one, the ObjectCode row is shown; with one, the Agency and
 * ObjectAddress rows take its place. Several rows receive the inverse of that flag as a
 * constructor argument. A long-term renting period adds an end date row, and the attached
 * documents close the list.
 */
package com.quararo.ticketsries.remunerationold.rentlease.factories

import com.core.models.mnemonics.remuneration.RentingPeriod
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.R
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationFactoryParams
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.BigSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Commission
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.CommissionPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.InformationSheetTitle
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.LandlordRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.ObjectAddress
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.ObjectCode
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Rental
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.RentingEndDate
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Spacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.SpecialConditions
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TenantRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocument
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocumentsTitle
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TypeReward
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.WhiteSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.WithSalesDepartment
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationScreenFactory

internal class RentScreenFactory(
    params: RemunerationFactoryParams
) : ScreenFactory() {

    /**
     * True only when agency is present and its withAnotherAn is true; a null agency counts as no
     * other agency.
     */
    private val withAnotherAgency =
        params.fields.agency?.withAnotherAn == true

    override val factory: ScreenElementFactory = RemunerationScreenFactory(params)

    override val screenElements: List<ScreenElementKey> = buildList {
        add(Spacing)
        add(InformationSheetTitle)
        add(TypeReward)
        // Exactly one branch applies here: either ObjectCode alone, or Agency followed by
        // ObjectAddress.
        if (!withAnotherAgency) add(ObjectCode)
        if (withAnotherAgency) add(RemunerationKey.Agency)
        if (withAnotherAgency) add(ObjectAddress)
        // RentingPeriod, Rental and CommissionPercent each get !withAnotherAgency, so when another
        // agency is involved each receives false.
        add(RemunerationKey.RentingPeriod(!withAnotherAgency))
        add(WhiteSpacing(R.dimen.spacing_h))
        // Only LONG_TERM_RENT adds RentingEndDate; any other renting period value leaves it out.
        if (params.fields.rentingPeriod == RentingPeriod.LONG_TERM_RENT) add(RentingEndDate)

        add(Rental(!withAnotherAgency))
        add(CommissionPercent(!withAnotherAgency))
        add(Commission)
        // Both realtor percent rows get false here, fixed regardless of the agency flag, unlike
        // the lease form, which uses their default arguments.
        add(TenantRealtorPercent(false))
        add(LandlordRealtorPercent(false))

        add(SpecialConditions)
        add(WithSalesDepartment)

        add(Spacing)
        add(TransactionDocumentsTitle)

        // Documents equal to the last one get no divider, so a single document has none; an empty
        // list skips the loop entirely.
        params.documents.forEach { file ->
            add(
                TransactionDocument(
                    document = file,
                    withDivider = params.documents.last() != file
                )
            )
        }

        // The trailing spacer follows options.isCreateButtonVisible: BigSpacing when true, Spacing
        // when false.
        add(
            if (params.options.isCreateButtonVisible) BigSpacing
            else Spacing
        )
    }
}
