/*
 * Builds AgentPresenter for the Toothpick dependency injection library. Each of the ten
 * constructor arguments is looked up in the given scope and passed in the constructor's order, so
 * adding or reordering a presenter parameter needs a matching lookup and argument change here.
 */
package com.mirarel.features.phonebook.contact.agent

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor

import toothpick.Factory
import toothpick.Scope

class `AgentPresenter$$Factory` : Factory<AgentPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AgentPresenter {
        val targetScope = getTargetScope(scope)
        // The id is a named binding whose name is the qualifier's full name
        // com.mirarel.di.AgentId, matching @AgentId on the constructor; the cast is unchecked
        // because PrimitiveWrapper::class.java carries no type argument.
        val agentId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AgentId") as PrimitiveWrapper<Long>
        val contactInteractor: ContactInteractor = targetScope.getInstance(ContactInteractor::class.java)
        val fragmentRouter: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val snackBarInteractor: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val phoneNumberFormatter: PhoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val cityInteractor: CityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val context: Context = targetScope.getInstance(Context::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        return AgentPresenter(agentId, contactInteractor, fragmentRouter, dialogRouter, snackBarInteractor, phoneNumberFormatter, cityInteractor, context, stubFacade, schedulers)
    }

    /**
     * Lookups run in the scope the caller passes in, unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the factory declares neither a scope nor a singleton binding for
     * the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
