/*
 * Builds a single-choice, searchable wall-material list that fits on one page. requestPage takes
 * every wall from the interactor, keeps those whose title contains the query (ignoring case), and
 * turns each into a radio cell keyed by the wall id.
 */
package com.fenritro.spacescreens.wall.commercecottages

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class WallCommerceCottagesConfiguration(
    private val wallCommerceCottagesInteractor: WallCommerceCottagesInteractor,
    override val params: WallCommerceCottagesParams
) : Configuration<WallCommerceCottagesParams>() {

    override var withLoader = false
    override var withHeaders = false
    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_wall_material
    /**
     * The hint reuses the title string resource, so both show the same text.
     */
    override val hintRes = titleRes
    override val isSinglePage = true

    /**
     * The page argument is not read, so each call returns the whole filtered list. For example,
     * the query "brick" keeps both "Brick" and "Red brick".
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = wallCommerceCottagesInteractor
        .singleGet()
        .map { it.filter { wall -> wall.title.contains(query, true) } }
        .map { it.map { wall -> RadioCellElement(wall.id, wall.title) } }

}
