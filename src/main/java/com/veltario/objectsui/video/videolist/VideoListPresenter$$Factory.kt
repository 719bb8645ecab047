/*
 * Builds a VideoListPresenter for Toothpick from the scope it is given. createInstance first reads
 * four PrimitiveWrapper values by name: a String estate class key and three Long ids. It then
 * resolves the interactors, the repository, the routers and the schedulers by type, and passes
 * everything to the constructor. The scope is used as given. Both annotation checks return false,
 * so every call yields a new presenter that is not kept in any scope.
 */
package com.veltario.objectsui.video.videolist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor

import toothpick.Factory
import toothpick.Scope

class `VideoListPresenter$$Factory` : Factory<VideoListPresenter> {

    override fun createInstance(scope: Scope): VideoListPresenter {
        val targetScope = getTargetScope(scope)
        // Each name string must match a qualifier annotation on the presenter's constructor
        // parameters. The cast to a typed wrapper is not checked at runtime because of generic
        // erasure.
        val estateClassId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateClassId") as PrimitiveWrapper<String>
        val estateObjectId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
        val newComplexId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>
        val cottageVillageId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.CottageVillageId") as PrimitiveWrapper<Long>
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        val newComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java)
        val cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // estateClassId and estateObjectId are passed under the presenter's own names,
        // estateClassKey and estateId.
        return VideoListPresenter(
                estateClassKey = estateClassId,
                estateId = estateObjectId,
                newComplexId = newComplexId,
                cottageVillageId = cottageVillageId,
                estateInteractor = estateInteractor,
                newComplexInteractor = newComplexInteractor,
                cottageVillageRepository = cottageVillageRepository,
                fragmentRouter = fragmentRouter,
                dialogRouter = dialogRouter,
                schedulers = schedulers
        )
    }

    /**
     * False means the presenter is not bound to an annotated scope.
     */
    override fun hasScopeAnnotation() = false

    /**
     * False means no single instance is cached and reused.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Dependencies come from the scope passed in, with no lookup of another target scope.
     */
    override fun getTargetScope(scope: Scope) = scope
}
