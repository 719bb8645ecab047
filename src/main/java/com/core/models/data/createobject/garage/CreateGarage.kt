/*
 * Turns the values entered for a new garage listing into the body of the request sent to the
 * server. CreateGarage holds the nullable form values, and toRequest builds a CreateGarageRequest
 * from them. The physical details go into a nested ObjectInfo, the rent payment into Leases and
 * the evaluation values into Features. The tenant action decides where the price goes, and the
 * features block is left out unless both evaluation values are set.
 */
package com.core.models.data.createobject.garage

import com.core.models.data.createobject.CreateObject
import com.core.models.data.createobject.CreateObjectRequest
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.boolean_.toYesOrNo

class CreateGarage(

        private val cityId: Long?,
        private val districtId: Long?,
        private val streetId: Long?,
        private val ticketId: Long?,

        private val price: Float?,

        private val estateClass: EstateClass = EstateClass.GARAGES,
        private val estateType: EstateType?,
        private val tenantAction: TenantAction,

        private val isEvaluatedObject: Boolean? = null,
        private val evaluationRemoveDate: String? = null,

        private val description: String? = null,
        private val selfNote: String? = null,
        private val realtorNote: String? = null,

        private val houseNumber: String?,
        private val boxNumber: String?,
        private val buildYear: Int?,
        private val wallId: Long?,
        private val area: Float?,

        private val length: Float?,
        private val width: Float?,
        private val height: Float?,

        private val latitude: String? = null,
        private val longitude: String? = null

) : CreateObject() {

    /**
     * Price is routed by tenantAction. With SALE, a price of 1500 goes to price and leases is
     * null. With RENT, price is null and leases carries pay 1500. Any other action leaves both
     * null.
     */
    override fun toRequest(): CreateObjectRequest = CreateGarageRequest(
            cityId = cityId,
            districtId = districtId,
            streetId = streetId,
            ticketId = ticketId,
            price = price.takeIf { tenantAction == TenantAction.SALE },
            leases = Leases(pay = price).takeIf { tenantAction == TenantAction.RENT },

            estateClass = estateClass.key,
            tenantAction = tenantAction.key,

            selfNote = selfNote,
            realtorNote = realtorNote,

            objectInfo = ObjectInfo(
                    estateType = estateType?.key,
                    houseNumber = houseNumber,
                    boxNumber = boxNumber,
                    area = area,
                    latitude = latitude,
                    longitude = longitude,

                    wallId = wallId,
                    length = length,
                    width = width,
                    height = height,

                    buildYear = buildYear,
                    description = description
            ),
            features = Features(
                    isEvaluatedObject = isEvaluatedObject?.toYesOrNo(),
                    evaluationRemoveDate = evaluationRemoveDate
            ).takeIf {
                // Both values must be present. A set flag with no removal date therefore sends no
                // features block, and features stays null in the request.
                isEvaluatedObject != null && evaluationRemoveDate != null
            }
    )

}
