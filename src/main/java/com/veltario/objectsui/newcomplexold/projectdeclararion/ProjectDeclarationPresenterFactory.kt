/*
 * Builds ProjectDeclarationPresenter by fetching each constructor argument from the given scope.
 * The id wrapper is looked up by the NewComplexId name, which must match the fragment's binding.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.ObjectsNavigator
import com.quararo.objects.newcomplex.NewComplexInteractor
import toothpick.Factory
import toothpick.Scope

// Generated code
class `ProjectDeclarationPresenter$$Factory` : Factory<ProjectDeclarationPresenter> {
    /**
     * Returns the scope it was given, so every lookup runs in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(
        scope: Scope
    ): ProjectDeclarationPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are in constructor order. The wrapper is cast to PrimitiveWrapper<Long>
        // unchecked, so a wrong binding fails only later on use.
        return ProjectDeclarationPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.NewComplexId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(NewComplexInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(ObjectsNavigator::class.java)
        )
    }

    /**
     * Neither flag is set, so no singleton or scope annotation applies to the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
