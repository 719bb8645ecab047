package com.quararo.catalogs.tract

import com.core.models.data.tract.TractEntity
import com.core.models.di.TractBox
import io.objectbox.Box
import network.Http

/**
 * @see TractRepository
 */
class TractRepositoryImpl(
    http: Http,
    @TractBox tractBox: Box<TractEntity>
) : BaseTractRepositoryImpl(http, tractBox)
