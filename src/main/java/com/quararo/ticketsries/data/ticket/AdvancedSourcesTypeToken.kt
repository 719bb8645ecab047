/*
 * Subclass that records the full generic type Single of List of AdvancedSourcesResponse, which
 * stays readable at runtime.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.objectsAdvancedSources.AdvancedSourcesResponse
import io.reactivex.Single
import network.types.TypeToken

internal class AdvancedSourcesTypeToken :
    TypeToken<Single<List<AdvancedSourcesResponse>>>()
