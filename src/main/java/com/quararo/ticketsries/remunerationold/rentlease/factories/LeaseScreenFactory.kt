/*
 * Builds the ordered list of element keys for the editable lease remuneration form: contract type,
 * then the commission split, special conditions, cleaning and insurance toggles with optional sum
 * rows, and finally the attached documents. The list is computed once in the property initializer,
 * so a later change to a field such as cleaning only shows up in a new factory instance. The
 * RemunerationScreenFactory built from the same params is supplied as the element factory for
 * these keys.
 */
package com.quararo.ticketsries.remunerationold.rentlease.factories

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationFactoryParams
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.BigSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Cleaning
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.CleaningSum
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Commission
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.ContractType
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Insurance
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.InsuranceSum
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.LandlordRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Spacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.SpecialConditions
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TenantRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocument
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocumentsTitle
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.WhiteSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationScreenFactory

internal class LeaseScreenFactory(
    params: RemunerationFactoryParams
) : ScreenFactory() {

    override val factory: ScreenElementFactory = RemunerationScreenFactory(params)

    override val screenElements: List<ScreenElementKey> = buildList {
        add(Spacing)
        add(ContractType)

        add(WhiteSpacing())
        add(Commission)
        add(TenantRealtorPercent())
        add(LandlordRealtorPercent())

        add(SpecialConditions)

        add(Spacing)

        add(Cleaning)
        // cleaning is nullable, so both null and false leave out the sum row; only an explicit
        // true shows it.
        if (params.fields.cleaning == true) add(CleaningSum)

        add(Insurance)
        if (params.fields.insurance == true) add(InsuranceSum)
        add(Spacing)
        add(TransactionDocumentsTitle)

        // Each document gets a divider unless it equals the last one, so with three documents only
        // the first two get dividers. An empty list adds no rows and never calls last().
        params.documents.forEach { file ->
            add(
                TransactionDocument(
                    document = file,
                    withDivider = params.documents.last() != file
                )
            )
        }

        // The trailing spacer depends on the options flag: BigSpacing when the create button is
        // visible, Spacing otherwise.
        add(
            if (params.options.isCreateButtonVisible) BigSpacing
            else Spacing
        )
    }
}
