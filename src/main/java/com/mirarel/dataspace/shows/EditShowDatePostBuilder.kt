/*
 * Builds the POST for the editShowDate operation, which sends one show id with its new date turned
 * into text.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.edit.EditShowDateRequest
import java.util.Date
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class EditShowDatePostBuilder(private val showId: Long,
                                       private val showDate: Date) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.editShowDate.operationId)
            // convertBySDF renders the Date with a fixed millisecond-precision pattern and
            // ShowsRepository.TIME_ZONE. FinishShowPostBuilder uses the same pair, so both
            // operations send dates in one format, and a change here should be made there too.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.editShowDate,
                            EditShowDateRequest(showId,
                                    showDate.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ShowsRepository.TIME_ZONE))
                    )
            )
        }
    }
}
