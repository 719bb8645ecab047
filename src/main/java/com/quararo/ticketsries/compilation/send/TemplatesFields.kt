/*
 * Holds optional filter lists for template fields and turns them into the request model, reducing
 * each object type to its id.
 */
package com.quararo.ticketsries.compilation.send

import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.data.compilation.TemplatesFieldsRequest

data class TemplatesFields(
    private val objectClasses: List<Long>? = null,
    private val officesIds: List<Long>? = null,
    private val ticketTypes: List<Long>? = null,
    private val objectsTypes: List<ObjectType>? = null
) {
    /**
     * A null list stays null in the request rather than becoming empty, and the other lists are
     * passed as they are.
     */
    fun toRequest(): TemplatesFieldsRequest = TemplatesFieldsRequest(
        objectClasses = this.objectClasses,
        officesIds = this.officesIds,
        ticketTypes = this.ticketTypes,
        objectsTypes = this.objectsTypes?.map { it.id }
    )
}
