/*
 * Request parameters that add the settlement id, sent under the JSON key cottageSettlementId, to
 * SpaceRequestParams.
 */
package com.veltario.models.data.cottagevillage.offers

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CottageVillageOffersRequest(

    @SerializedName("cottageSettlementId")
    private val cottageSettlementId: Long
) : SpaceRequestParams()
