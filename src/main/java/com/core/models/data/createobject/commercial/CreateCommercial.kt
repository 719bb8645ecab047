/*
 * Turns commercial-object form values into the request that creates the object. CreateCommercial
 * extends CreateObject and keeps every input in a private field. Its toRequest override is the
 * only place those fields are read. It builds a CreateCommercialRequest with nested ObjectInfo,
 * Features, AddFeatures and Leases blocks. Which values survive depends on the tenant action, the
 * estate type and the trade-in flag, so the same inputs can give differently shaped requests.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.core.models.data.createobject.CreateObject
import com.core.models.data.createobject.CreateObjectRequest
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.boolean_.toYesOrNo

/**
 * estateClass defaults to COMMERCIAL, so callers usually omit it; price is a single value that
 * toRequest sends either as the top-level price or as leases.pay.
 */
@Keep
class CreateCommercial(
    private val cityId: Long?,
    private val districtId: Long?,
    private val streetId: Long?,
    private val ticketId: Long?,
    private val price: Float?,
    private val estateClass: EstateClass = EstateClass.COMMERCIAL,
    private val estateType: EstateType?,
    private val tenantAction: TenantAction,
    private val cadastralNumber: String?,
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val line: String? = null,
    private val isSeparateEntrance: String? = null,
    private val isEvaluatedObject: Boolean? = null,
    private val evaluationRemoveDate: String? = null,
    private val description: String? = null,
    private val selfNote: String? = null,
    private val realtorNote: String? = null,
    private val businessTypeKey: String?,
    private val houseNumber: String?,
    private val floorsCount: Int?,
    private val buildYear: Int?,
    private val area: Float?,
    private val floor: Int?,
    private val commercialLayoutKey: String?,
    private val tradeIn: Boolean = false,
    private val counterTicketNumber: Long? = null,
): CreateObject() {

    /**
     * Fields in ObjectInfo that depend on estate type are cleared for other types: business type
     * is kept only for BUSINESS and the layout key only for OFFICE, while house number is kept for
     * every type except LAND_COMMERCIAL, including a null type.
     */
    override fun toRequest(): CreateObjectRequest {
        // Price goes out at the top level only for SALE. For example, RENT with price 50000 sends
        // a null price, leases.pay of 50000 and no Features block. An action other than SALE or
        // RENT sends neither price field.
        return CreateCommercialRequest(
            cityId = cityId,
            districtId = districtId,
            streetId = streetId,
            ticketId = ticketId,
            price = price?.takeIf { tenantAction == TenantAction.SALE },
            estateClass = this.estateClass.key,
            tenantAction = tenantAction.key,
            tradeIn = tradeIn.toYesOrNo(),
            cadastralNumber = cadastralNumber,
            selfNote = selfNote,
            realtorNote = realtorNote,
            objectInfo = ObjectInfo(
                businessType = businessTypeKey?.takeIf { estateType == EstateType.BUSINESS },
                houseNumber = houseNumber.takeIf { this.estateType != EstateType.LAND_COMMERCIAL },
                description = description,
                floorsCount = floorsCount,
                latitude = latitude,
                longitude = longitude,
                line = line,
                buildYear = buildYear,
                area = area,
                estateType = estateType?.key,
                floor = floor,
                planirovka = commercialLayoutKey.takeIf { estateType == EstateType.OFFICE },
            ),
            features = Features(
                isEvaluatedObject = isEvaluatedObject?.toYesOrNo(),
                evaluationRemoveDate = evaluationRemoveDate,
            ).takeIf {
                // The evaluation block is built first and then replaced with null unless both
                // evaluation values are set and the action is not RENT; an isEvaluatedObject of
                // false still counts as set.
                isEvaluatedObject != null
                        && evaluationRemoveDate != null
                        && tenantAction != TenantAction.RENT
            },
            addFeatures = AddFeatures(
                chainTicketId = counterTicketNumber.takeIf {
                    // The counter ticket number becomes chainTicketId only when trade-in is on,
                    // while the AddFeatures block itself is always sent.
                    tradeIn
                },
                isSeparateEntrance = isSeparateEntrance,
            ),
            leases = Leases(
                pay = price?.takeIf {
                    tenantAction == TenantAction.RENT
                },
            ).takeIf { tenantAction == TenantAction.RENT },
        )
    }
}
