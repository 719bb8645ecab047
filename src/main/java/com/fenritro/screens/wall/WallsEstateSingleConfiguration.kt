/*
 * Builds a single-page, single-choice list of wall materials for one city. requestPage gathers the
 * walls of every group for the city, resolves them through WallsInteractor, keeps those whose name
 * contains the query, and wraps each as a radio cell. The Toothpick factory builds the
 * configuration from the interactor and the params bound in the scope.
 */
package com.fenritro.screens.wall

import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallGroup
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import toothpick.Scope

class WallsEstateSingleConfiguration(
        private val wallsInteractor: WallsInteractor,
        override val params: WallsEstateSingleParams
) : Configuration<WallsEstateSingleParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_wall_material
    override val withHeaders = false
    override val hintRes: Int? = R.string.shared_wall_material
    override val withLoader: Boolean = false
    override val isSinglePage: Boolean = true


    /**
     * Only page 1 yields items and every other page is an empty list, which matches isSinglePage.
     * The filter ignores case, so the query "bri" keeps "Brick". An empty query keeps every name.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
            if (page == 1) {
                // The groups are fetched synchronously, and their walls are flattened into one
                // list. toSingle then wraps that list so the Single from getWallsByIds can be
                // chained.
                wallsInteractor.getWallGroupsByCityId(params.cityId)
                        .asSequence()
                        .map(WallGroup::walls)
                        .toList()
                        .flatten()
                        .toSingle()
                        .flatMap { wallsInteractor.getWallsByIds(it) }
                        .map { list ->
                            list.filter { it.name.contains(query, true) }
                        }
                        .map { list ->
                            list.map<Wall, Any> { RadioCellElement(it.id, it.name) }
                        }
            } else Single.just(emptyList())
}

// Looked up by name by Toothpick
class `WallsEstateSingleConfiguration$$Factory` : toothpick.Factory<WallsEstateSingleConfiguration> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * getTargetScope returns the scope unchanged, so WallsInteractor and WallsEstateSingleParams
     * must both already be resolvable there.
     */
    override fun createInstance(scope: Scope): WallsEstateSingleConfiguration {
        return getTargetScope(scope).run {
            WallsEstateSingleConfiguration(
                    getInstance(WallsInteractor::class.java),
                    getInstance(WallsEstateSingleParams::class.java)
            )
        }
    }
}
