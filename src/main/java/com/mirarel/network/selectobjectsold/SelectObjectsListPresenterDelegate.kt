/*
 * Base for delegates that each load one page of selected objects, with schedulers and ids public
 * so that subclasses can read them.
 */
package com.mirarel.network.selectobjectsold

import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import io.reactivex.Single

abstract class SelectObjectsListPresenterDelegate(
        val schedulers: SchedulersProvider,
        private val resourceManager: ResourceManager,
        val ids: List<Long>
) {

    /**
     * A caller that omits pageSize gets 15, and overrides inherit this default.
     */
    abstract fun requestPage(page: Int, pageSize: Int = 15): Single<List<EstateObject>>
}
