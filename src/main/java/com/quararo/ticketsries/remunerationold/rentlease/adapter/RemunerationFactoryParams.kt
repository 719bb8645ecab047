/*
 * Bundles the inputs that the three screen factories here pass on to RemunerationScreenFactory:
 * field values, attached documents, keys of fields with errors, a resource manager and display
 * options.
 */
package com.quararo.ticketsries.remunerationold.rentlease.adapter

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields

class RemunerationFactoryParams(
    val fields: RentLeaseFields,
    val documents: List<RemunerationDocumentUi>,
    val fieldsWithErrors: List<ScreenElementKey>,
    val resourceManager: ResourceManager,
    val options: RemunerationOptions
)
