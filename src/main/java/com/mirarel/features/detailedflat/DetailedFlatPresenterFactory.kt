/*
 * Builds DetailedFlatPresenter for the Toothpick injector. createInstance looks up each dependency
 * in the scope it receives and passes them positionally, so the order must follow the constructor.
 * The three PrimitiveWrapper values are resolved by qualifier name strings, and those strings must
 * match the annotations on the constructor parameters.
 */
package com.mirarel.features.detailedflat

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.flat.NewHouseFlatInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `DetailedFlatPresenter$$Factory` : Factory<DetailedFlatPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DetailedFlatPresenter {
        val targetScope = getTargetScope(scope)
        // The lookups return a raw PrimitiveWrapper, and the casts to Long or Boolean are
        // unchecked. A binding that holds another type therefore fails only when the presenter
        // reads its value.
        return DetailedFlatPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.FlatId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>,
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.ShouldDisplayNewComplex") as PrimitiveWrapper<Boolean>,
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(NewHouseFlatInteractor::class.java),
                targetScope.getInstance(WallCommerceCottagesInteractor::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(NewComplexInteractor::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(StubFacade::class.java),
                targetScope.getInstance(SelectObjectsInteractor::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java))
    }

    /**
     * This and hasProvidesSingletonInScopeAnnotation both report false: the presenter is declared
     * neither scoped nor a scope singleton, and getTargetScope keeps the scope passed in.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
