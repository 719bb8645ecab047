/*
 * Concrete street repository that inherits all behaviour from BaseStreetRepositoryImpl and passes
 * its Http and street box through unchanged.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.StreetEntity
import com.core.models.di.StreetBox
import io.objectbox.Box
import network.Http

internal class StreetRepositoryImpl(
    http: Http,
    @StreetBox streetBox: Box<StreetEntity>
) : BaseStreetRepositoryImpl(http, streetBox)
