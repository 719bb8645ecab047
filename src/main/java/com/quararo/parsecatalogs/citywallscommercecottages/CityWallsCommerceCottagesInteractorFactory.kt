/*
 * Builds CityWallsCommerceCottagesInteractor for Toothpick, taking its one repository from the
 * scope it is given.
 */
package com.quararo.parsecatalogs.citywallscommercecottages

import toothpick.Factory
import toothpick.Scope

class `CityWallsCommerceCottagesInteractor$$Factory` : Factory<CityWallsCommerceCottagesInteractor> {
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The factory reports no scope and no singleton annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the given scope, so the repository comes from the same scope that asked for the
     * interactor.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CityWallsCommerceCottagesInteractor {
        val cityWallsCommerceCottagesRepository = getTargetScope(scope).getInstance<CityWallsCommerceCottagesRepository>(
            CityWallsCommerceCottagesRepository::class.java
        )
        return CityWallsCommerceCottagesInteractor(cityWallsCommerceCottagesRepository)
    }

}
