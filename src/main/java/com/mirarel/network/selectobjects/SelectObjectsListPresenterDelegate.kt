/*
 * Base for the selected-objects list delegates. Each subclass implements requestPage and uses the
 * schedulers and ids given here.
 */
package com.mirarel.network.selectobjects

import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager

import io.reactivex.Single

abstract class SelectObjectsListPresenterDelegate(
    val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    val ids : List<Long>
) {
    /**
     * Overrides inherit the default pageSize of 15.
     */
    abstract fun requestPage(page: Int, pageSize: Int = 15): Single<List<EstateObject>>
}
