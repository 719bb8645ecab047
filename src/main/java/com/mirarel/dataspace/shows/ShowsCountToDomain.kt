package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.shows.count.ShowsCountResponse

internal object ShowsCountToDomain : Function1<ShowsCountResponse, ShowsCount> {
    override fun invoke(it: ShowsCountResponse) = it.toDomain()
}
