/*
 * Toothpick factory that builds a ShowsContactsPresenter by resolving each constructor dependency
 * from the scope passed in, including a show id bound under a name.
 */
package com.mirarel.features.shows.contacts

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `ShowsContactsPresenter$$Factory` : Factory<ShowsContactsPresenter> {
  override fun createInstance(scope: Scope): ShowsContactsPresenter {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so their order must follow the presenter's constructor. The
    // show id is fetched by the qualifier's name string and cast unchecked to
    // PrimitiveWrapper<Long>.
    return ShowsContactsPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(ShowsInteractor::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This and the next method return false: the presenter is not tied to a scope, so each
   * createInstance call builds a new one.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
