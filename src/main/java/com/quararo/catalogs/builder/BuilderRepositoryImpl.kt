/*
 * Binds BuilderRepository to BaseBuilderRepositoryImpl, passing it the Http client and the box
 * qualified by @BuilderSelectorBox. It adds no members of its own.
 */
package com.quararo.catalogs.builder

import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.di.BuilderSelectorBox
import io.objectbox.Box
import javax.inject.Inject
import network.Http

class BuilderRepositoryImpl @Inject constructor(
    http: Http,
    @BuilderSelectorBox builderSelectorBox: Box<BuilderSelectorEntity>
) : BaseBuilderRepositoryImpl(http, builderSelectorBox)
