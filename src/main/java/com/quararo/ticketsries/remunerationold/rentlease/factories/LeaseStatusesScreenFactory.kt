/*
 * Builds the element keys for the read-only view of a lease remuneration that already has a
 * status. Status and acceptance rows come first, then the filled value of each lease field, then
 * the attached documents. Unlike the editable lease form, cleaning and insurance appear as single
 * filled rows with no conditional sum rows. The list is built once, when the factory is
 * constructed from the given params.
 */
package com.quararo.ticketsries.remunerationold.rentlease.factories

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationFactoryParams
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Accepting
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.BigSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Divider
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledCleaning
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledCommission
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledContractType
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledInsurance
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledLandlordRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledSpecialConditions
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.FilledTenantRealtorPercent
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Spacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.Status
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocument
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.TransactionDocumentsTitle
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey.WhiteSpacing
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationScreenFactory

internal class LeaseStatusesScreenFactory(
    params: RemunerationFactoryParams
) : ScreenFactory() {

    override val factory: ScreenElementFactory = RemunerationScreenFactory(params)

    override val screenElements: List<ScreenElementKey> = buildList {
        add(Spacing)
        add(Status)
        add(Accepting)
        add(Spacing)

        add(WhiteSpacing())
        add(FilledContractType)
        add(FilledCommission)
        add(FilledTenantRealtorPercent)
        add(FilledLandlordRealtorPercent)
        add(FilledCleaning)
        add(FilledInsurance)

        // The divider and the special-conditions row are added as a pair under the
        // isNotNullOrEmpty check on specialConditions, so the divider never appears without the
        // row.
        if (params.fields.specialConditions.isNotNullOrEmpty()) {
            add(Divider)
            add(FilledSpecialConditions)
        }

        add(Spacing)
        add(TransactionDocumentsTitle)

        // Every document except those equal to the last gets a divider below it: for documents A,
        // B and C, only A and B get one. An empty list adds nothing and never calls last().
        params.documents.forEach { file ->
            add(
                TransactionDocument(
                    document = file,
                    withDivider = params.documents.last() != file
                )
            )
        }

        // BigSpacing closes the list when the create button is visible, plain Spacing otherwise.
        add(
            if (params.options.isCreateButtonVisible) BigSpacing
            else Spacing
        )
    }
}
