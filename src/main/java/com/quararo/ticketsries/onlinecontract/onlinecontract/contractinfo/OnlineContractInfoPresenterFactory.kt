/*
 * Toothpick factory for the presenter that resolves its four dependencies from the scope it is
 * given. Because the getTargetScope method returns that same scope, and both annotation checks
 * report false, no scope binding is involved. Every call to createInstance therefore builds a new
 * presenter instead of reusing a single one.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder
import toothpick.Factory
import toothpick.Scope

class `OnlineContractInfoPresenter$$Factory` : Factory<OnlineContractInfoPresenter> {

    override fun createInstance(scope: Scope): OnlineContractInfoPresenter {
        val targetScope = getTargetScope(scope)
        return OnlineContractInfoPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            onlineContractHolder = targetScope.getInstance(OnlineContractHolder::class.java),
            onlineContractInteractor = targetScope.getInstance(OnlineContractInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
