/*
 * Builds the POST for the completeShow operation, which closes one show. The constructor holds the
 * id, type, valuation answer, explanation, readiness flag, date and comment. invoke packs these
 * into a FinishShowRequest inside the JSON body.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.close.finishshow.FinishShowRequest
import com.veltario.models.mnemonic.shows.ShowType
import java.util.Date
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class FinishShowPostBuilder(private val id: Long,
                                     private val type: ShowType,
                                     private val valuation: Boolean?,
                                     private val valuationExplain: String?,
                                     private val isReady: Boolean,
                                     private val showDate: Date,
                                     private val comment: String?) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.completeShow.operationId)
            // Arguments go to FinishShowRequest by position, so their order must match its
            // parameters. valuation, valuationExplain and comment may be null, and type is reduced
            // to type.id. showDate is formatted exactly as in EditShowDatePostBuilder.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.completeShow,
                            FinishShowRequest(id, type.id, valuation, valuationExplain, isReady,
                                    showDate.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ShowsRepository.TIME_ZONE),
                                    comment)
                    )
            )
        }
    }
}
