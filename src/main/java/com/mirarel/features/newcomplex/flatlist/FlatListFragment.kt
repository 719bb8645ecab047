/*
 * Builds the flat list screen on BaseFlatListFragment: newInstance stores the list parameters in
 * the arguments, the lazy parameters property reads them back, and the injector binds them by name
 * together with a scope-wide RoomFilterHolder, from which providePresenter builds the presenter.
 */
package com.mirarel.features.newcomplex.flatlist

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.veltario.objectsui.di.FlatsListParamsParcelable
import com.veltario.objectsui.newcomplex.flatlist.BaseFlatListFragment
import com.veltario.objectsui.newcomplex.flatlist.BaseFlatListPresenter
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import toothpick.config.Module

class FlatListFragment: BaseFlatListFragment() {

	lateinit var presenter: FlatListPresenter

	/**
	 * Lazy so the base class reads presenter only after the generated binder has assigned it;
	 * reading the lateinit field before that throws.
	 */
	override val basePresenter: BaseFlatListPresenter by lazy { presenter }

	override val injector: ToothpickInjector = ToothpickInjector {
		val module = Module()
		// params
		module.bind(FlatListParamsParcelable::class.java)
				.withName(FlatsListParamsParcelable::class.java)
				.toInstance(parameters)
		// objects
		module.bindSingletonInScope(RoomFilterHolder::class)
		installModules(module)
	}

	override val parameters: FlatListParamsParcelable by lazy {
		// A missing key fails with NullPointerException, while a value of another type fails the
		// cast instead.
		arguments?.get("FLAT_LIST_PARAMETERS") as FlatListParamsParcelable?
				?: throw NullPointerException("No argument for key [FLAT_LIST_PARAMETERS] in ${javaClass.simpleName}")
	}

	@ProvidePresenter
	fun providePresenter(): FlatListPresenter = scope.getInstance(FlatListPresenter::class.java)

	companion object {
		fun newInstance(parameters: FlatListParamsParcelable): FlatListFragment =
				FlatListFragment().apply {
					arguments = Bundle().apply {
						putParcelable("FLAT_LIST_PARAMETERS", parameters)
					}
				}

	}
}
