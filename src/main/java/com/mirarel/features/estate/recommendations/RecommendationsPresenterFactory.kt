/*
 * Builds RecommendationsPresenter for Toothpick by taking each constructor argument from the given
 * scope. The two ids are both requested as PrimitiveWrapper and told apart by the class name of
 * their qualifier annotation, then cast to PrimitiveWrapper<Long>. Both annotation checks report
 * false, and getTargetScope returns the incoming scope unchanged.
 */
package com.mirarel.features.estate.recommendations

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.quararo.objects.estate.EstateInteractor
import com.mirarel.business.estate.UpdateEstateHolder
import toothpick.Factory
import toothpick.Scope

class `RecommendationsPresenter$$Factory` : Factory<RecommendationsPresenter> {

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun createInstance(scope: Scope): RecommendationsPresenter {
        // Arguments follow the constructor order: object id, then ticket id. Both share one type,
        // so swapping the qualifier names would swap the ids without any error.
        return RecommendationsPresenter(
            getTargetScope(scope).getInstance(
                PrimitiveWrapper::class.java,
                EstateObjectId::class.java.name
            ) as PrimitiveWrapper<Long>,
            getTargetScope(scope).getInstance(
                PrimitiveWrapper::class.java,
                EstateTicketId::class.java.name
            ) as PrimitiveWrapper<Long>,
            getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            getTargetScope(scope).getInstance(UpdateEstateHolder::class.java),
            getTargetScope(scope).getInstance(ResourceManager::class.java),
            getTargetScope(scope).getInstance(DialogRouter::class.java),
            getTargetScope(scope).getInstance(FragmentRouter::class.java),
            getTargetScope(scope).getInstance(StubFacade::class.java),
            getTargetScope(scope).getInstance(EstateInteractor::class.java)
        )
    }

    /**
     * Every dependency is resolved from the scope createInstance was called with, not from a
     * parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
