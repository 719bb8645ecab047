/*
 * Fetches the fields for creating an object, creates an object for a ticket and checks whether an
 * address has general plans, all as POST requests through the space Http client. It also keeps the
 * user's selected creation values for each ticket in an ObjectBox box. Each network call names its
 * remote operation twice, once in the "method" query and once inside the SpaceRequest body, then
 * maps the response to a domain model or a Boolean. The local state methods all use the ticket id
 * as the entity id, so putState, getStateByTicketId and clearStateById address the same stored
 * record for a ticket.
 */
package com.quararo.objects.space.create

import android.content.Context
import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.core.stuffs.compat.getAppVersion
import com.veltario.models.data.dynamicfields.FieldsUpdateRequest
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlansResponse
import com.veltario.models.data.`object`.create.CreateObjectFieldsResponse
import com.veltario.models.data.`object`.create.CreateObjectResponse
import com.veltario.models.data.`object`.create.CreatedObject
import com.veltario.models.data.`object`.create.fields.CreateObjectFields
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateEntity
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateValue
import com.veltario.models.data.`object`.create.fields.generalPlans.GeneralPlansRequest
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.di.CreateObjectStateBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.HeadersBuilders
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class CreateObjectsRepository(
    @SpaceHttp private val spaceHttp: Http,
    @CreateObjectStateBox private val createObjectStateBox: Box<CreateObjectStateEntity>,
    private val context: Context
) {

    companion object

    // Only the "x.y.z" part of the app version, or empty if it has none
    private val version =
        Regex("(\\d+\\.){2}\\d+").find(context.getAppVersion())?.value.orEmpty()

    fun getCreatingFieldsFromNetwork(ticketId: Long): Single<List<CreateObjectFields>> {
        return spaceHttp
            .post<Single<List<CreateObjectFieldsResponse>>>("") {
                // The x-app header carries the extracted version; if the app version has no x.y.z
                // part, the header value ends right after the semicolon.
                HeadersBuilders(this).apply {
                    "x-app" to "29; $version"
                }
                QueriesBuilders(this).apply {
                    "method" to SpaceService
                        .MobileInternalBusiness
                        .creatingObjectMethod
                        .getObjectCreatingFields
                        .operationId
                }

                jsonBody(
                    SpaceRequest
                        .create(
                            service = SpaceService.MobileInternalBusiness,
                            method = SpaceService.MobileInternalBusiness.creatingObjectMethod.getObjectCreatingFields,
                            params = TicketByIdRequest(ticketId)
                        )
                )
            }
            .map { objects ->
                objects.map { objectFieldsResponse ->
                    objectFieldsResponse.toDomain()
                }
            }
    }

    /**
     * A ticket with no saved entity makes the callable return null, which RxJava reports as an
     * error, and onErrorReturn turns that and any other read failure into an empty list.
     */
    fun getStateByTicketId(id: Long): Single<List<CreateObjectStateValue>> {
        return Single
            .fromCallable {createObjectStateBox.get(id)}
            .map {
                it.selectedValues
            }
            .onErrorReturn {
                emptyList()
            }
    }

    /**
     * The field map is sent as the body inside FieldsUpdateRequest and the ticket id as params,
     * and the single response is mapped to a CreatedObject.
     */
    fun createObject(ticketId: Long, createFields: Map<String, Any>): Single<CreatedObject> {
        return spaceHttp
            .post<Single<CreateObjectResponse>>("") {
                HeadersBuilders(this).apply {
                    "x-app" to "29; $version"
                }
                QueriesBuilders(this).apply {
                    "method" to SpaceService
                        .MobileInternalBusiness
                        .creatingObjectMethod
                        .createObject
                        .operationId
                }

                jsonBody(
                    SpaceRequest
                        .create(
                            service = SpaceService.MobileInternalBusiness,
                            method = SpaceService.MobileInternalBusiness.creatingObjectMethod.createObject,
                            body = FieldsUpdateRequest(createFields),
                            params = TicketByIdRequest(ticketId)
                        )
                )
            }
            .map {
                it.toDomain()
            }
    }

    /**
     * Asks for the general plans of one address, ordered by createdAt ascending, and emits true if
     * the server returns at least one plan: two plans give true, an empty list gives false. Unlike
     * the other requests, it sends no x-app header.
     */
    fun checkGeneralPlans(addressId: Long): Single<Boolean> {
        return spaceHttp
            .post<Single<List<GeneralPlansResponse>>>("") {
                QueriesBuilders(this).apply {
                    "method" to SpaceService
                        .MobileInternalBusiness
                        .housingComplexesMethod
                        .getGeneralPlans
                        .operationId
                }

                jsonBody(
                    SpaceRequest
                        .create(
                            service = SpaceService.MobileInternalBusiness,
                            method = SpaceService.MobileInternalBusiness.housingComplexesMethod.getGeneralPlans,
                            body = GeneralPlansRequest(
                                addressIds = listOf(addressId),
                                orders = listOf(Order("createdAt", OrderType.ASC).toObjectRequest())
                            )
                        )
                )
            }
            .map {
                it.isNotEmpty()
            }
    }

    /**
     * Stores the selections with the ticket id as the entity id, so a later call for the same
     * ticket replaces what getStateByTicketId returns.
     */
    fun putState(selectedValues: List<CreateObjectStateValue>, ticketId: Long) {
        createObjectStateBox.put(
            CreateObjectStateEntity(
                id = ticketId,
                selectedValues = selectedValues
            )
        )
    }

    /**
     * After this, getStateByTicketId for the same ticket yields an empty list.
     */
    fun clearStateById(ticketId: Long) {
        createObjectStateBox.remove(ticketId)
    }


}
