/*
 * Builds a RealtorObjectsPresenter for Toothpick by taking each constructor dependency from the
 * given scope. Because there is no scope annotation, the presenter is created in whichever scope
 * asks for it. The realtor id comes from the PrimitiveWrapper bound under the SpecialistId name,
 * which RealtorObjectsFragment's injector installs. Without that binding, createInstance cannot
 * resolve the first argument.
 */
package com.mirarel.featuresold.realtorobjects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.realtorobjects.RealtorObjectsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `RealtorObjectsPresenter$$Factory` : Factory<RealtorObjectsPresenter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Arguments are passed by position, so they must stay in the same order as the presenter
     * constructor's parameters.
     */
    override fun createInstance(scope: Scope) = getTargetScope(scope).let {
        RealtorObjectsPresenter(
                it.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SpecialistId") as PrimitiveWrapper<Long>,
                it.getInstance(RealtorObjectsInteractor::class.java),
                it.getInstance(SpecialistInteractor::class.java),
                it.getInstance(SchedulersProvider::class.java),
                it.getInstance(FragmentRouter::class.java),
                it.getInstance(ResourceManager::class.java),
                it.getInstance(SelectObjectsInteractor::class.java),
                it.getInstance(CurrencyInteractor::class.java),
                it.getInstance(DialogRouter::class.java),
                it.getInstance(NetworkStatusReceiver::class.java),
                it.getInstance(StubFacade::class.java))
    }
}
