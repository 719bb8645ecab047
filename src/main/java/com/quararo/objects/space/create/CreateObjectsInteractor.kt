/*
 * Forwards each object-creation step for a ticket to CreateObjectsRepository with no added logic.
 * The steps are loading form fields, saving, reading back and clearing the selected state values,
 * checking general plans for an address, and submitting the final field map.
 */
package com.quararo.objects.space.create

import com.veltario.models.data.`object`.create.CreatedObject
import com.veltario.models.data.`object`.create.fields.CreateObjectFields
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateValue
import io.reactivex.Single
import javax.inject.Inject

class CreateObjectsInteractor @Inject constructor(private val createObjectsRepository: CreateObjectsRepository) {

    fun getCreatingFieldsFromNetwork(ticketId: Long): Single<List<CreateObjectFields>> = createObjectsRepository.getCreatingFieldsFromNetwork(ticketId)

    /**
     * The return type is inferred from the repository's putState, since the body is a bare
     * expression.
     */
    fun putState(selectedValues: List<CreateObjectStateValue>, ticketId: Long) = createObjectsRepository.putState(selectedValues, ticketId)

    fun checkGeneralPlans(addressId: Long): Single<Boolean> = createObjectsRepository.checkGeneralPlans(addressId)

    fun getStateByTicketId(id: Long): Single<List<CreateObjectStateValue>> = createObjectsRepository.getStateByTicketId(id)

    fun clearStateById(ticketId: Long) = createObjectsRepository.clearStateById(ticketId)

    /**
     * The identity map only widens the result to Single<CreatedObject?>; values pass through
     * unchanged.
     */
    fun createObject(ticketId: Long, createFields: Map<String, Any>): Single<CreatedObject?> = createObjectsRepository.createObject(ticketId, createFields).map { it }

}
