/*
 * Toothpick factory that builds an AgencyPresenter. It pulls each constructor dependency from the
 * given scope in constructor order. The agency id is resolved under the named binding that matches
 * the AgencyId qualifier.
 */
package com.mirarel.features.phonebook.contact.agency

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

/** Factory for [AgencyPresenter] */
class `AgencyPresenter$$Factory` : Factory<AgencyPresenter> {

    override fun createInstance(scope: Scope): AgencyPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must equal the qualifier's binding name or resolution fails. The cast is
        // unchecked because the generic type is erased.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AgencyId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance<ContactInteractor>(ContactInteractor::class.java)
        val param3 = targetScope.getInstance<FragmentRouter>(FragmentRouter::class.java)
        val param4 = targetScope.getInstance<SnackBarV2Interactor>(SnackBarV2Interactor::class.java)
        val param5 = targetScope.getInstance<PhoneNumberFormatter>(PhoneNumberFormatter::class.java)
        val param6 = targetScope.getInstance<CityInteractor>(CityInteractor::class.java)
        val param7 = targetScope.getInstance<StubFacade>(StubFacade::class.java)
        val param8 = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        // Argument order must match the presenter constructor exactly.
        return AgencyPresenter(param1, param2, param3, param4, param5, param6, param7, param8)
    }

    /**
     * Dependencies are resolved in the scope passed in, not redirected to another scope.
     */
    override fun getTargetScope(scope: Scope) = scope
    /**
     * With no scope annotations, nothing is cached, so each call builds a fresh presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
