/*
 * Shows builder info. newInstance packs the builder id, title, complex id, city id and
 * search-by-filter flag into the arguments Bundle. The injector reads those same keys back and
 * binds each value in the DI scope as a PrimitiveWrapper named by its qualifier. providePresenter
 * takes the presenter from that scope and the presenter binder stores it. basePresenter and the
 * adapter both read it, so they work only after that binding has run.
 */
package com.mirarel.features.builder

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.builder.BaseBuilderInfoPresenter
import com.veltario.objectsui.builder.BuilderInfoAdapter
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId

import toothpick.config.Module

class BuilderFragment : BaseBuilderInfoFragment(),
                        BuilderView {

  companion object {
    /**
     * Keys here must match the ones read in the injector, where a renamed or dropped key makes
     * that lookup throw.
     */
    fun newInstance(arguments: BaseBuilderInfoFragment.Arguments): BuilderFragment {
      return BuilderFragment().apply {
        this.arguments = Bundle().apply {
          putLong("BUILDER_ID", arguments.id)
          putString("BUILDER_TITLE", arguments.title)
          putLong("NEWCOMPLEX_ID", arguments.newComplexesId)
          putLong("CITY_ID", arguments.cityId)
          putBoolean("IS_SEARCH_BY_FILTER", arguments.isSearchByFilter)
        }
      }
    }
  }

  // Set by BuilderFragment$$PresentersBinder
  lateinit var presenter: BuilderPresenter

  // Exposes the fragment arguments to the DI scope as named primitive wrappers
  override val injector = ToothpickInjector {
    installModules(Module().apply {
      // If arguments is null or the key is missing, this throws NullPointerException naming the
      // key; a value of another type fails the cast instead.
      bind(PrimitiveWrapper::class.java).withName(BuilderId::class.java).toInstance(PrimitiveWrapper((arguments?.get("BUILDER_ID") ?: throw NullPointerException("No argument for key [BUILDER_ID] in ${this@BuilderFragment.javaClass.simpleName}")) as Long))
      bind(PrimitiveWrapper::class.java).withName(BuilderTitle::class.java).toInstance(PrimitiveWrapper((arguments?.get("BUILDER_TITLE") ?: throw NullPointerException("No argument for key [BUILDER_TITLE] in ${this@BuilderFragment.javaClass.simpleName}")) as String))
      bind(PrimitiveWrapper::class.java).withName(NewComplexId::class.java).toInstance(PrimitiveWrapper((arguments?.get("NEWCOMPLEX_ID") ?: throw NullPointerException("No argument for key [NEWCOMPLEX_ID] in ${this@BuilderFragment.javaClass.simpleName}")) as Long))
      bind(PrimitiveWrapper::class.java).withName(CityId::class.java).toInstance(PrimitiveWrapper((arguments?.get("CITY_ID") ?: throw NullPointerException("No argument for key [CITY_ID] in ${this@BuilderFragment.javaClass.simpleName}")) as Long))
      bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java).toInstance(PrimitiveWrapper((arguments?.get("IS_SEARCH_BY_FILTER") ?: throw NullPointerException("No argument for key [IS_SEARCH_BY_FILTER] in ${this@BuilderFragment.javaClass.simpleName}")) as Boolean))
    })
  }

  fun providePresenter(): BuilderPresenter {
    // Resolving from scope lets the presenter receive the argument values bound in the injector.
    return scope.getInstance(BuilderPresenter::class.java)
  }

  /**
   * Read on first access; before the binder sets presenter, this throws
   * UninitializedPropertyAccessException.
   */
  override val basePresenter: BaseBuilderInfoPresenter by lazy {
    presenter
  }

  override val newComplexesAdapter: BuilderInfoAdapter by bind.stuff {
    // The adapter is given the presenter, so building it also needs presenter set first.
    BuilderInfoAdapter(presenter)
  }

  override fun mockMap() {
    builderInfo.builderMap.hideMap()
  }
}
