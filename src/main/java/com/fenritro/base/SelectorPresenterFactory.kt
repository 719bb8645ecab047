/*
 * Builds SelectorPresenter for Toothpick by resolving each constructor argument from the scope it
 * is given. The city id wrapper and the initial selection are looked up by their qualifier names;
 * all other arguments are looked up by type alone. The presenter is built without a scope
 * annotation and is not a singleton in its scope, so each call builds a new one.
 */
package com.fenritro.base

import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import toothpick.Factory
import toothpick.Scope

class `SelectorPresenter$$Factory` : Factory<SelectorPresenter> {
    /**
     * Resolves from the scope as passed.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): SelectorPresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier name must match the one on the binding, and the cast to Long is unchecked.
        val cityIdWrapper: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.coreandroid.di.CityId") as PrimitiveWrapper<Long>
        // Looked up as a plain List and cast, because in multi mode the presenter adds and removes
        // ids on it.
        val selectedIds : MutableList<Long> = targetScope.getInstance(List::class.java, "com.veltario.coreandroid.di.SelectedIds") as MutableList<Long>
        val choiceMode : ChoiceMode = targetScope.getInstance(ChoiceMode::class.java)
        val schedulers : SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter : DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val requesterPage : RequesterPage = targetScope.getInstance(RequesterPage::class.java)
        val analyticsTracker : EventSender = targetScope.getInstance(EventSender::class.java)
        val selectorOptions : SelectorOptions = targetScope.getInstance(SelectorOptions::class.java)
        val stubFacade : StubFacade = targetScope.getInstance(StubFacade::class.java)
        val networkStatusReceiver : NetworkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java)

        return SelectorPresenter(cityIdWrapper, selectedIds, choiceMode, schedulers, dialogRouter, requesterPage, analyticsTracker, selectorOptions, stubFacade, networkStatusReceiver)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
