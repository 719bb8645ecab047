/*
 * Builds a SearchHistoryRepositoryImpl for the Toothpick container by pulling its four
 * collaborators from the scope it is given.
 */
package com.mirarel.data.searchhistory

import com.quararo.applicationcity.ApplicationCityRepository
import com.quararo.catalogs.city.CityRepository
import com.quararo.catalogs.wall.WallsRepository
import network.Http
import toothpick.Factory
import toothpick.Scope

class `SearchHistoryRepositoryImpl$$Factory` : Factory<SearchHistoryRepositoryImpl> {

    override fun createInstance(scope: Scope): SearchHistoryRepositoryImpl =
        with(getTargetScope(scope)) {
            SearchHistoryRepositoryImpl(http = getInstance(Http::class.java),
                cityRepository = getInstance(CityRepository::class.java),
                wallsRepository = getInstance(WallsRepository::class.java),
                applicationCityRepository = getInstance(ApplicationCityRepository::class.java))
        }

    /**
     * Returns the scope it receives, so the dependencies are looked up in the scope that asked for
     * the repository.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the container treats the repository as unscoped and keeps no shared
     * instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
