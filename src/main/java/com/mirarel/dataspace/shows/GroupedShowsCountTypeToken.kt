/*
 * Subclass that holds Single<List<ShowsCountResponse>> as a concrete generic supertype for reading
 * at runtime.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.count.ShowsCountResponse
import io.reactivex.Single
import network.types.TypeToken

class GroupedShowsCountTypeToken : TypeToken<Single<List<ShowsCountResponse>>>()
