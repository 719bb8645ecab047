/*
 * Turns the form-level description of a flat into the wire request. toRequest decides which fields
 * survive based on isSecondary and tenantAction. Booleans become strings through toYesOrNo, and
 * enums become their key. Fields that don't apply to the chosen combination are replaced with null
 * rather than removed. This lets the request's nullable defaults decide what reaches the JSON.
 */
package com.core.models.data.createobject.flat

import com.core.models.data.createobject.CreateObject
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.boolean_.toYesOrNo

/**
 * The constructor takes raw values without validating them. Its only default-free flags are
 * isSecondary and tenantAction, and every field that toRequest filters depends on one or both of
 * them.
 */
class CreateFlat(
    private val cityId: Long?,
    private val districtId: Long?,
    private val metroStationId: Long?,
    private val streetId: Long?,
    private val builderId: Long?,                       // GP
    private val wallId: Long?,
    private val seriesId: Long?,
    private val ticketId: Long?,
    private val price: Float?,
    private val buildYear: Int?,
    private val estateClass: EstateClass = EstateClass.FLATS,
    private val estateType: EstateType?,
    private val isSecondary: Boolean,                   // if false then primary
    private val tenantAction: TenantAction,
    private val houseNumber: String?,
    private val gpId: Long?,
    private val repairsKey: String?,
    private val flatNumber: Int?,                       // secondary flat number
    private val flatOnFloor: Int?,                      // primary flat number
    private val entranceNumber: Int?,
    private val floorsCount: Int?,
    private val roomsCount: Int?,
    private val flatLayoutKey: String?,
    private val area: Float?,
    private val cadastralNumber: String?,
    private val livingArea: Float?,
    private val kitchenArea: Float?,
    private val balconyKey: String?,
    private val floorNumber: Int?,
    private val description: String?,
    private val selfNote: String?,
    private val realtorNote: String?,
    private val isEvaluatedObject: Boolean? = null,     // can be null
    private val evaluationRemoveDate: String? = null,   // optional
    private val photographing: Boolean = false,
    private val tradeIn: Boolean = false,               // меновушка
    private val counterTicketNumber: Long? = null       // нужно вложение только в зависимости от tradeIn
) : CreateObject() {

    // Each takeIf keeps its value only when the condition holds and otherwise yields null, whether
    // or not the value itself is null. With SALE and price 100f, price stays 100f, leases is null
    // and buildYear is dropped. With RENT and price 500f, the top-level price is null,
    // Leases(500f) carries the amount, and buildYear is kept. A secondary flat keeps houseNumber
    // and the stringified flatNumber but loses gpId, builderId and flatOnFloor, while a primary
    // flat keeps only the latter three. seriesId survives only for SALE, and addFeatures is always
    // created, even when its ticket is null.
    override fun toRequest(): CreateFlatRequest =
        CreateFlatRequest(
            cityId = cityId,
            districtId = districtId,
            streetId = streetId,
            ticketId = ticketId,
            gpId = gpId.takeIf { !isSecondary },
            buildYear = buildYear.takeIf { tenantAction == TenantAction.RENT },
            price = price.takeIf { tenantAction == TenantAction.SALE },
            estateClass = estateClass.key,
            tenantAction = tenantAction.key,
            tradeIn = tradeIn.toYesOrNo(),
            photoallowed = photographing.toYesOrNo(),
            metroStationId = metroStationId,
            selfNote = selfNote,
            realtorNote = realtorNote,
            leases = Leases(price).takeIf { tenantAction == TenantAction.RENT },
            cadastralNumber = cadastralNumber,
            objectInfo = ObjectInfo(
                estateType = estateType?.key,
                isSecondary = isSecondary.toYesOrNo(),
                wallId = wallId,
                seriesId = seriesId.takeIf { tenantAction == TenantAction.SALE },
                builderId = builderId.takeIf { !isSecondary },
                houseNumber = houseNumber.takeIf { isSecondary },
                floorsCount = floorsCount,
                repairsKey = repairsKey,
                flatNumber = flatNumber?.toString().takeIf { isSecondary },
                flatOnFloor = flatOnFloor.takeIf { !isSecondary },
                entranceNumber = entranceNumber?.toString(),
                roomsCount = roomsCount,
                area = area,
                livingArea = livingArea,
                balconyKey = balconyKey,
                flatLayoutKey = flatLayoutKey,
                floorNumber = floorNumber,
                description = description,
                areaKitchen = kitchenArea
            ),
            features = Features(
                isEvaluatedObject = isEvaluatedObject?.toYesOrNo(),
                evaluationRemoveDate = evaluationRemoveDate
            ).takeIf {
                // The evaluation block is sent only as a whole. For example, isEvaluatedObject =
                // true with a null evaluationRemoveDate, or any RENT action, drops the whole
                // Features object rather than sending half of it.
                isEvaluatedObject != null &&
                        evaluationRemoveDate != null &&
                        tenantAction != TenantAction.RENT
            },
            addFeatures = AddFeatures(
                chainTicketId = counterTicketNumber.takeIf { tradeIn }
            )
        )

}
