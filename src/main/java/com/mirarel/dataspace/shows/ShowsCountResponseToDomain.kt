package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.shows.count.ShowsCountResponse

internal object ShowsCountResponseToDomain : (ShowsCountResponse) -> ShowsCount {
    override fun invoke(response: ShowsCountResponse): ShowsCount {
        return response.toDomain()
    }
}
