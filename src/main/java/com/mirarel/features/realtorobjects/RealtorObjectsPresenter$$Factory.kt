/*
 * Builds a RealtorObjectsPresenter from a dependency scope by fetching each constructor argument
 * from it. The realtor id is looked up as a PrimitiveWrapper under a name, so the fragment must
 * bind it under the SpecialistId name before the presenter is requested. The other ten arguments
 * are fetched by type alone.
 */
package com.mirarel.features.realtorobjects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `RealtorObjectsPresenter$$Factory`: Factory<RealtorObjectsPresenter> {
    /**
     * Both flags are false, so the type is not tied to any scope, and getTargetScope simply
     * returns the scope that asked.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The unchecked cast restores the Long type argument, which a lookup by class alone cannot
     * carry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): RealtorObjectsPresenter {
        val target = getTargetScope(scope);
        // Arguments are positional and must stay in the same order as the constructor's
        // parameters.
        return RealtorObjectsPresenter(
            target.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SpecialistId") as PrimitiveWrapper<Long>,
            target.getInstance(SearchFilterInteractor::class.java),
            target.getInstance(SchedulersProvider::class.java),
            target.getInstance(FragmentRouter::class.java),
            target.getInstance(ResourceManager::class.java),
            target.getInstance(SelectObjectsInteractor::class.java),
            target.getInstance(DialogRouter::class.java),
            target.getInstance(StubFacade::class.java),
            target.getInstance(SnackBarV2Interactor::class.java),
            target.getInstance(LoaderOverlayInteractor::class.java),
            target.getInstance(ShowsInteractor::class.java),
        );
    }
}
