/*
 * Builds a SelectObjectsInteractor for the Toothpick injector: createInstance resolves the three
 * repositories from the scope it is given and passes them to the constructor as named arguments.
 */
package com.mirarel.business.selectobjects

import com.quararo.objects.estate.EstateRepository
import com.quararo.objects.newcomplex.NewComplexRepository
import com.mirarel.data.selectobjects.SelectObjectsRepository
import toothpick.Factory
import toothpick.Scope

class `SelectObjectsInteractor$$Factory` : Factory<SelectObjectsInteractor> {
    /**
     * False means the interactor is not bound to any scope annotation.
     */
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): SelectObjectsInteractor {
        val targetScope = getTargetScope(scope)
        val repository = targetScope.getInstance(SelectObjectsRepository::class.java)
        val estateRepositoryImpl = targetScope.getInstance(EstateRepository::class.java)
        val newComplexRepositoryImpl = targetScope.getInstance(NewComplexRepository::class.java)

        return SelectObjectsInteractor(
                selectObjectsRepository = repository,
                estateRepository = estateRepositoryImpl,
                newComplexRepository = newComplexRepositoryImpl
        )
    }

    /**
     * Dependencies are looked up in the caller's own scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * False, so each request builds a new interactor.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
