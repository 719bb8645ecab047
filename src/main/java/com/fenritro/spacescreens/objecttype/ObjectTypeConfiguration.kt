/*
 * Single-page radio list of estate object types, without headers or search, which exits on the
 * first choice. Its items are built locally from the ObjectType enum and labeled through
 * ResourceManager.
 */
package com.fenritro.spacescreens.objecttype

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class ObjectTypeConfiguration(
    override val params: ObjectTypeParams,
    private val resourceManager: ResourceManager
) : Configuration<ObjectTypeParams>() {

    override val mode
        get() = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes
        get() = R.string.shared_estate_type

    override val hintRes
        get() = titleRes

    override val withHeaders
        get() = false

    override val withSearch
        get() = false

    override val isSinglePage
        get() = true

    /**
     * page and query are ignored. Each call rebuilds one cell per ObjectType value, in declaration
     * order, keyed by the value's id.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = Single.fromCallable {
        ObjectType.values().map {
            RadioCellElement(
                it.id,
                resourceManager.getString(it.res)
            )
        }
    }
}
