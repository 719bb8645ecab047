package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.objectshow.ObjectShowResponse
import com.veltario.models.data.shows.objectshow.ObjectShows

internal object ObjectShowToDomain : Function1<ObjectShowResponse, ObjectShows> {
    override fun invoke(it: ObjectShowResponse) = it.toDomain()
}
