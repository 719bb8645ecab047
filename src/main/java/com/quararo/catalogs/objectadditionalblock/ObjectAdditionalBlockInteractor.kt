package com.quararo.catalogs.objectadditionalblock

import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlock

interface ObjectAdditionalBlockInteractor {

    /**
     * Returns the additional blocks set up for the city, or null when the city has none.
     */
    fun getByCityId(cityId: Long): List<ObjectAdditionalBlock>?

}
