/*
 * Builds AdsPresenter from a Toothpick scope. Every argument is looked up in the scope returned by
 * getTargetScope, which is the scope passed in. The three PrimitiveWrapper values are told apart
 * by a name equal to their qualifier annotation's class name. No scope or singleton annotation is
 * reported.
 */
package com.mirarel.features.ads.generalads

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.di.IsMyObject
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

class `AdsPresenter$$Factory` : Factory<AdsPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AdsPresenter {
        val currentScope = getTargetScope(scope)
        return AdsPresenter(
            schedulers = currentScope.getInstance(SchedulersProvider::class.java),
            ticketId = currentScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            objectId = currentScope.getInstance(PrimitiveWrapper::class.java, ObjectId::class.java.name) as PrimitiveWrapper<Long>,
            isMyObject = currentScope.getInstance(PrimitiveWrapper::class.java, IsMyObject::class.java.name) as PrimitiveWrapper<Boolean>,
            adsSelectHolder = currentScope.getInstance(AdsSelectHolder::class.java),
            fragmentRouter = currentScope.getInstance(FragmentRouter::class.java),
            dialogRouter = currentScope.getInstance(DialogRouter::class.java),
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
