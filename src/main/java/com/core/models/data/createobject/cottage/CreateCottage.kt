/*
 * Holds the values of a cottage form and turns them into the Gson request body through toRequest.
 * Sale versus rent decides whether the single price goes out as a flat price or inside a Leases
 * block. The estate type decides whether the flat number is sent, and the trade-in flag decides
 * whether the chain ticket is sent.
 */
package com.core.models.data.createobject.cottage

import com.core.models.data.createobject.CreateObject
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.boolean_.toYesOrNo

/**
 * estateClass defaults to COTTAGES. price is one value, used either as the sale price or as the
 * lease payment depending on tenantAction.
 */
class CreateCottage(
    private val cityId: Long?,
    private val districtId: Long?,
    private val tractId: Long?,
    private val streetId: Long?,
    private val wallId: Long?,
    private val ticketId: Long?,
    private val estateClass: EstateClass = EstateClass.COTTAGES,
    private val estateType: EstateType?,
    private val tenantAction: TenantAction,
    private val price: Float?,
    private val flatNumber: String?,
    private val plotNumber: String?,
    private val cadastralNumber: String?,
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val plotArea: Float?,
    private val houseArea: Float?,
    private val description: String? = null,
    private val selfNote: String? = null,
    private val realtorNote: String? = null,
    private val isEvaluatedObject: Boolean? = null,
    private val evaluationRemoveDate: String? = null,
    private val tradeIn: Boolean = false,
    private val counterTicketNumber: Long? = null
) : CreateObject() {

    /**
     * takeIf yields null when its check fails. With SALE and price 5000, price is 5000 and leases
     * is null. With RENT, price is null and leases carries pay 5000. Any other action sends
     * neither. flatNumber is kept only for TOWNHOUSE. Features is sent only when both evaluation
     * values are non-null and the action is not RENT. addFeatures is always built, and its
     * chainTicketId stays null unless tradeIn is true.
     */
    override fun toRequest() = CreateCottageRequest(
        cityId = cityId,
        districtId = districtId,
        tractId = tractId,
        streetId = streetId,
        ticketId = ticketId,
        selfNote = selfNote,
        realtorNote = realtorNote,
        //from EstateClass
        estateClass = estateClass.key,
        tenantAction = tenantAction.key,
        tradeIn = tradeIn.toYesOrNo(),
        price = price.takeIf { tenantAction == TenantAction.SALE },
        leases = Leases(price).takeIf { tenantAction == TenantAction.RENT },
        cadastralNumber = cadastralNumber,
        //from EstateType
        objectInfo = ObjectInfo(
            estateType = estateType?.key,
            plotNumber = plotNumber,
            flatNumber = flatNumber.takeIf { estateType == EstateType.TOWNHOUSE },
            plotArea = plotArea,
            houseArea = houseArea,
            wallId = wallId,

            description = description,
            latitude = latitude,
            longitude = longitude
        ),
        features = Features(
            isEvaluatedObject = isEvaluatedObject?.toYesOrNo(),
            evaluationRemoveDate = evaluationRemoveDate,
        ).takeIf { isEvaluatedObject != null && evaluationRemoveDate != null && tenantAction != TenantAction.RENT },
        addFeatures = AddFeatures(
            chainTicketId = counterTicketNumber.takeIf { tradeIn }
        )
    )
}
