/*
 * Shows builder info for this feature on top of BaseBuilderInfoFragment. newInstance packs the id,
 * title and search-by-filter flag into a Bundle. The injector reads them back and binds each as a
 * named PrimitiveWrapper, and providePresenter pulls BuilderPresenter from scope. Moxy assigns
 * that presenter to the presenter property, which basePresenter and the adapter then use. The
 * builder map is hidden rather than shown.
 */
package com.mirarel.featuresold.builder

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.builderold.BaseBuilderInfoFragment
import com.veltario.objectsui.builderold.BaseBuilderInfoPresenter
import com.veltario.objectsui.builderold.BuilderInfoAdapter
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.IsSearchByFilter
import com.mirarel.R

import toothpick.config.Module

class BuilderFragment : BaseBuilderInfoFragment(), BuilderView {

    override val injector = ToothpickInjector {
        // A missing key throws NullPointerException naming the key, and a value of the wrong type
        // throws ClassCastException. The keys and types here must therefore match those written in
        // newInstance.
        val id = (arguments
            ?.get("BUILDER_ID")
            ?: throw NullPointerException("No argument for key [BUILDER_ID] in " + this@BuilderFragment.javaClass.simpleName)) as Long
        val title = (arguments
            ?.get("BUILDER_TITLE")
            ?: throw NullPointerException("No argument for key [BUILDER_TITLE] in " + this@BuilderFragment.javaClass.simpleName)) as String
        val isSearchByFilter = (arguments
            ?.get("IS_SEARCH_BY_FILTER")
            ?: throw NullPointerException("No argument for key [IS_SEARCH_BY_FILTER] in " + this@BuilderFragment.javaClass.simpleName)) as Boolean

        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(BuilderId::class.java).toInstance(PrimitiveWrapper(id))
            bind(PrimitiveWrapper::class.java).withName(BuilderTitle::class.java).toInstance(PrimitiveWrapper(title))
            bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java).toInstance(PrimitiveWrapper(isSearchByFilter))
        })
    }

    /**
     * Lazy so presenter is read only on first use, after the Moxy binder has set it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseBuilderInfoPresenter by lazy { presenter }

    lateinit var presenter: BuilderPresenter

    override val newComplexesAdapter: BuilderInfoAdapter by bind.stuff {
        BuilderInfoAdapter(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        builderInfo.builderMoreTerms.decorateTextFirst {
            setText(R.string.builder_more_terms)
        }
    }

    override fun mockMap() {
        builderInfo.builderMap.hideMap()
    }

    /**
     * Called by BuilderFragment$$PresentersBinder when Moxy needs to create the presenter.
     */
    fun providePresenter(): BuilderPresenter = scope.getInstance(BuilderPresenter::class.java)

    companion object {

        fun newInstance(arguments: com.veltario.objectsui.builder.BaseBuilderInfoFragment.Arguments): BuilderFragment {
            return BuilderFragment().apply {
                this.arguments = Bundle().apply {
                    putLong("BUILDER_ID", arguments.id)
                    putString("BUILDER_TITLE", arguments.title)
                    putBoolean("IS_SEARCH_BY_FILTER", arguments.isSearchByFilter)
                }
            }
        }
    }
}
