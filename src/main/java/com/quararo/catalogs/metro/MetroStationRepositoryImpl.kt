/*
 * A concrete metro station repository that adds nothing to the base class and uses its box
 * handling unchanged.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStationEntity
import com.core.models.di.MetroStationBox

import io.objectbox.Box

class MetroStationRepositoryImpl(
    @MetroStationBox metroStationBox: Box<MetroStationEntity>
) : BaseMetroStationRepositoryImpl(metroStationBox)
