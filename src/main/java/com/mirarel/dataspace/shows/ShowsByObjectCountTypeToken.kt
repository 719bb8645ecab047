/*
 * Supplies Single<List<ShowsCountResponse>> as the generic argument captured by this TypeToken
 * subclass.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.count.ShowsCountResponse
import io.reactivex.Single
import network.types.TypeToken

class ShowsByObjectCountTypeToken : TypeToken<Single<List<ShowsCountResponse>>>()
