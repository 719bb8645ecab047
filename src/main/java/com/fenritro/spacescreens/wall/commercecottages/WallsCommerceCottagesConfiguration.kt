/*
 * Builds a multi-choice, searchable wall-material list that fits on one page. requestPage asks the
 * city interactor for walls matching the params' city id and object class. fromCallable defers
 * that lookup until subscription, so an exception it throws becomes an error that
 * onErrorResumeNext replaces with the full wall list. The remaining walls are then filtered by a
 * case-insensitive title match on the query and each is wrapped in a check cell keyed by its id.
 */
package com.fenritro.spacescreens.wall.commercecottages

import com.quararo.parsecatalogs.citywallscommercecottages.CityWallsCommerceCottagesInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class WallsCommerceCottagesConfiguration(
    private val wallCommerceCottagesInteractor: WallCommerceCottagesInteractor,
    private val cityWallsCommerceCottagesInteractor: CityWallsCommerceCottagesInteractor,
    override val params: WallsCommerceCottagesParams
) : Configuration<WallsCommerceCottagesParams>() {

    override var withLoader = false
    override var withHeaders = false
    /**
     * MULTI mode lets several check cells be selected, unlike the single-choice screen with its
     * radio cells.
     */
    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_wall_material
    override val hintRes = titleRes
    override val isSinglePage = true

    // Falls back to the full wall list when the city-specific walls can't be obtained
    override fun requestPage(page: Int, query: String): Single<List<Any>> = Single
        .fromCallable { cityWallsCommerceCottagesInteractor.getWallsByConditions(params.cityId, params.objectClass) }
        .onErrorResumeNext { wallCommerceCottagesInteractor.singleGet() }
        .map { it.filter { wall -> wall.title.contains(query, true) } }
        .map { it.map { wall -> CheckCellElement(id = wall.id, firstText = wall.title) } }

}
