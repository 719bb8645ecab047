/*
 * Shows the characteristics of one new complex, identified by a Long id passed in the fragment
 * arguments, and opens a bottom sheet for the one the user picks. newInstance writes the id into
 * the Bundle. The injector binds that id under the NewComplexId qualifier, so the presenter that
 * providePresenter takes from the scope receives it. The presenter binder assigns the presenter
 * field, and the base class reaches it through basePresenter.
 */
package com.veltario.objectsui.featureslist.newcomplex

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.objectsui.R
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.featureslist.BaseFeaturesListFragment

import toothpick.config.Module

class FeaturesListNewComplexFragment :
    BaseFeaturesListFragment(),
    FeaturesListNewComplexView {

    @InjectPresenter
    lateinit var presenter: FeaturesListNewComplexPresenter

    /**
     * Lazy because the lateinit presenter is set only after binding; reading this before then
     * throws UninitializedPropertyAccessException.
     */
    override val basePresenter: FeaturesListNewComplexPresenter by lazy { presenter }
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Evaluating newComplexId here reads the arguments, so the fragment must carry the
                // id set by newInstance, or the lazy throws.
                bind(PrimitiveWrapper::class.java).withName(NewComplexId::class.java).toInstance(PrimitiveWrapper(newComplexId))
            }
        )
    }
    override val topBarTitle = R.string.newcomplex_features

    @ProvidePresenter
    fun providePresenter(): FeaturesListNewComplexPresenter {
        // The presenter factory builds a new instance from this scope, resolving each constructor
        // dependency there.
        return scope.getInstance(FeaturesListNewComplexPresenter::class.java)
    }

    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        // The sheet is added to childFragmentManager, so it belongs to this fragment's lifecycle.
        BottomSheetFeatureDialogFragment
            .newInstance(
                SheetFeatureParams(
                    SheetFeatureParamsItem(feature.characteristic, feature.description, feature.imageUrl)
                )
            )
            .show(childFragmentManager, "BOTTOM_SHEET_FEATURE_TAG")
    }

    /**
     * The key must match the one written in newInstance. A missing key, or a value that isn't a
     * Long, ends in an exception, not a default id.
     */
    private val newComplexId by lazy { arguments?.get("NEW_COMPLEX_ID") as Long? ?: throw NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${this::class.java.simpleName}") }

    companion object {
        fun newInstance(newComplexId: Long): FeaturesListNewComplexFragment {
            return FeaturesListNewComplexFragment().apply {
                arguments = Bundle().apply {
                    putLong("NEW_COMPLEX_ID", newComplexId)
                }
            }
        }
    }
}
