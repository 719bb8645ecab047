/*
 * Builds a SpecialistPresenter from a Toothpick scope by asking that scope for each constructor
 * dependency in turn. The factory reports no scope or singleton annotation, so it works in
 * whatever scope it is given. Each createInstance call constructs a new presenter.
 */
package com.mirarel.features.speciallist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.dataspace.users.UsersInteractor
import com.mirarel.di.SpecialistId
import com.mirarel.features.phonebook.ContactsHolder
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
@Suppress("UNCHECKED_CAST")
class `SpecialistPresenter$$Factory` : Factory<SpecialistPresenter> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SpecialistPresenter {
    // getTargetScope returns its argument, so this is the caller's own scope.
    val targetScope = getTargetScope(scope)
    // Arguments must follow the constructor's order. The id is looked up as a PrimitiveWrapper
    // named by SpecialistId's class name and cast to PrimitiveWrapper<Long> without a check. A
    // binding with another element type therefore fails only when value is read as a Long.
    return SpecialistPresenter(
      targetScope.getInstance(PrimitiveWrapper::class.java, SpecialistId::class.java.name) as PrimitiveWrapper<Long>,
      targetScope.getInstance(FragmentRouter::class.java),
      targetScope.getInstance(DialogRouter::class.java),
      targetScope.getInstance(PhoneNumberFormatter::class.java),
      targetScope.getInstance(CityInteractor::class.java),
      targetScope.getInstance(SnackBarV2Interactor::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(LatestSearchesInteractor::class.java),
      targetScope.getInstance(StubFacade::class.java),
      targetScope.getInstance(UsersInteractor::class.java),
      targetScope.getInstance(ContactInteractor::class.java),
      targetScope.getInstance(ContactsHolder::class.java)
    )
  }
}
