/*
 * Returns pages of cottage villages for a selector list. Results are filtered by a name match on
 * the query and by city, and each repository row becomes a SelectorItem holding its id and name.
 */
package com.fenritro.cottagevillage

import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class CottageVillagesRequesterPage(
    private val cottageVillageRepository: CottageVillageRepository
) : RequesterPage {

    /**
     * False: this source is treated as spanning more than one page.
     */
    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        val builder = FilterBuilder()
        builder.and {
            builder.like("newcottage_name", query)
            builder.equals("city_id", cityId)
        }
        // Each page asks for 50 rows starting at (page - 1) * 50, so page 1 starts at 0 and page 3
        // starts at 100.
        return cottageVillageRepository
            .getList(PaginationParams(50, (page - 1) * 50), builder.build())
            .map { it.map { obj-> SelectorItem(obj.id, obj.name) } }
    }
}
