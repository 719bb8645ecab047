/*
 * Injectable concrete repository that adds nothing to its base class and passes the Http client
 * and ObjectBox box through unchanged. It exists because the base class is open rather than final.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity
import com.veltario.models.di.NewComplexCatalogBox
import io.objectbox.Box
import javax.inject.Inject
import network.Http

class NewComplexCatalogRepositoryImpl @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    @NewComplexCatalogBox newComplexCatalogBox: Box<NewComplexCatalogEntity>
) : BaseNewComplexCatalogRepositoryImpl(spaceHttp, newComplexCatalogBox)
