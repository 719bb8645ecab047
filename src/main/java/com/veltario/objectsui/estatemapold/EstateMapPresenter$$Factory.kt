/*
 * Builds EstateMapPresenter for the Toothpick injector. createInstance resolves the six
 * constructor dependencies from the given scope and passes them in declaration order. The estate
 * id is looked up as a named PrimitiveWrapper binding. That name matches the EstateObjectId
 * qualifier on the presenter's constructor.
 */
package com.veltario.objectsui.estatemapold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.EstateInteractor
import toothpick.Factory
import toothpick.Scope

/** Фабрика презентера [EstateMapPresenter]. */
class `EstateMapPresenter$$Factory` : Factory<EstateMapPresenter> {

    override fun createInstance(scope: Scope): EstateMapPresenter {
        val targetScope: Scope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The scope must bind a PrimitiveWrapper holding a Long under this name. The cast is
        // unchecked, so a mismatch only surfaces when id.value is read.
        @Suppress("unchecked_cast")
        val id = targetScope.getInstance(
            PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId"
        ) as PrimitiveWrapper<Long>
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        return EstateMapPresenter(
            schedulers,
            id,
            estateInteractor,
            resourceManager,
            fragmentRouter,
            snackBarInteractor
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so no instance is cached in a scope and each request builds a new
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
