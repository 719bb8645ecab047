/*
 * Binds the SpaceHttp-qualified Http and the DeveloperBox-qualified ObjectBox box of
 * DeveloperEntity, then hands both to BaseBuilderRepositoryImpl. The empty body means all
 * behaviour comes from that base class.
 */
package com.quararo.catalogs.space.builder

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity
import com.veltario.models.di.DeveloperBox
import io.objectbox.Box
import network.Http

class BuilderRepositoryImpl(
    @SpaceHttp http: Http,
    @DeveloperBox developerBox: Box<DeveloperEntity>,
) : BaseBuilderRepositoryImpl(http, developerBox)
