package com.quararo.ticketsries.data.ticket

import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.models.data.objectsAdvancedSources.AdvancedSourcesResponse

/**
 * Lets the conversion be passed wherever a mapper function value is expected.
 */
internal object AdvancedSourcesToDomain : (AdvancedSourcesResponse) -> AdvancedSources {

    override fun invoke(it: AdvancedSourcesResponse) = it.toDomain()
}
