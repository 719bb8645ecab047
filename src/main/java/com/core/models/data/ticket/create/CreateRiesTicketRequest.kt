/*
 * Carries the body of a create-ticket request, built by CreateRiesTicket.toRequest(). Every
 * constructor parameter defaults to null, so callers pass by name only the fields that apply. The
 * four var properties are assigned after construction rather than passed in.
 */
package com.core.models.data.ticket.create

import com.core.models.data.ticket.ries.evaluation.EvaluationResponse
import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from their keys: realtorId goes as staff_id, clientComment as message,
 * evaluation as mark_ticket and estateCityId as need_city. clientInfo is a list, apart from the
 * single clientId.
 */
class CreateRiesTicketRequest(
    @SerializedName("type_id") private val typeId: String? = null,
    @SerializedName("source") private val source: String? = null,
    @SerializedName("advanced_source") private val advancedSource: String? = null,
    @SerializedName("staff_id") private val realtorId: String? = null,
    @SerializedName("message") private val clientComment: String? = null,
    @SerializedName("clients") private val clientInfo: List<ClientInfo>? = null,
    @SerializedName("client_id") private val clientId: String? = null,
    @SerializedName("city_id") private val cityId: Long? = null,
    @SerializedName("object_id") private val objectId: String? = null,
    @SerializedName("city") private val city: String? = null,
    @SerializedName("parent_id") private val parentId: String? = null,
    @SerializedName("mark_ticket") private val evaluation: EvaluationResponse? = null,
    @SerializedName("need_city") private val estateCityId: Long? = null,
    @SerializedName("client_city_id") private val clientCityId: Long? = null,
    @SerializedName("subject") private val subject: String? = null,
    @SerializedName("purchaser_fields") private val purchaserFields: PurchaserFieldsRequest? = null,
    @SerializedName("custom_fields") private val customFields: CustomFieldsRequest? = null,
    @SerializedName("fast_mortgage") private val fastMortgage: Boolean? = null
) {
    /**
     * Sent only by the internal mortgage ticket (EditTicket's second constructor); null ones are
     * left out like the constructor's fields.
     */
    @SerializedName("creator_type") var creatorType: String? = null
    /**
     * Like creatorType, this and the next two are mutable so they can be set on an existing
     * request.
     */
    @SerializedName("resource") var resource: String? = null
    @SerializedName("broker_id") var brokerId: String? = null
    @SerializedName("is_matrix_deal") var isMatrixDeal: Boolean? = null
}
