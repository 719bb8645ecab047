/*
 * Request parameters that add the settlement id, sent under the JSON key cottageSettlementId, to
 * SpaceRequestParams.
 */
package com.veltario.models.data.cottagevillage.card

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class CottageVillageCardRequest(

    @SerializedName("cottageSettlementId")
    private val cottageSettlementId: Long
) : SpaceRequestParams()
