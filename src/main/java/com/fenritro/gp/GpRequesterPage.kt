/*
 * Returns pages of gp entries for a selector. It asks the definition-object interactor for 50
 * objects per page in one city, passing the query along, and keeps only objects that carry a gp.
 */
package com.fenritro.gp

import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class GpRequesterPage(
    private val definitionObjectInteractor: DefinitionObjectInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {

        return definitionObjectInteractor
            .getAndPutToCache(cityId, PaginationParams(50, (page - 1)*50, query))
            .map {
                // Objects without a gp are dropped, so a page can hold fewer than 50 items; a null
                // gp name becomes an empty string.
                it.mapNotNull { defObject ->
                    val gp = defObject.gp
                    if (gp != null) {
                        SelectorItem(gp.id, gp.name ?: String.empty())
                    } else {
                        null
                    }
                }
            }
    }
}
