/*
 * Shows a single estate object in a bottom sheet dialog, driven by a presenter through the
 * EstateBottomSheetView callbacks. The object id travels in the fragment arguments. It is read
 * lazily and bound into the injection scope under the EstateObjectId name, so the presenter can
 * get it. The presenter is assigned by the Moxy binder. It also serves as the adapter listener,
 * the placeholder data and the handler of the negative button, so it must be set before the view
 * is set up.
 */
package com.mirarel.features.estate.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.databinding.FragmentEstateBottomSheetBinding
import com.veltario.coreandroid.di.EstateObjectId
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirarel.R
import com.mirarel.features.estate.adapter.EstateAdapter
import toothpick.config.Module

class EstateBottomSheetFragment : BaseMvpDialogFragment(), EstateBottomSheetView {

    companion object {
        /**
         * The id is stored under the same key that the objectId property reads back.
         */
        fun newInstance(objectId: Long) = EstateBottomSheetFragment().apply {
            arguments = bundleOf("ESTATE_OBJECT_ID" to objectId)
        }
    }

    lateinit var presenter: EstateBottomSheetPresenter

    fun providePresenter(): EstateBottomSheetPresenter = scope.getInstance(EstateBottomSheetPresenter::class.java)

    private val estateSheetBinding: FragmentEstateBottomSheetBinding by bind.stuff {
        FragmentEstateBottomSheetBinding.bind(requireView())
    }

    /**
     * Fails with NullPointerException when the argument is absent and with ClassCastException when
     * it is not a Long.
     */
    private val objectId: Long by lazy {
        (arguments?.get("ESTATE_OBJECT_ID")
            ?: throw NullPointerException("No argument for key [ESTATE_OBJECT_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * Created on first use with the lateinit presenter, so touching it before the binder has set
     * the presenter throws.
     */
    private val estateAdapter: EstateAdapter by bind.stuff {
        EstateAdapter(presenter)
    }

    /**
     * The id reaches the presenter only through this named PrimitiveWrapper binding.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_estate_bottom_sheet, container, false)
    }

    /**
     * Uses the app bottom sheet theme instead of a plain dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        estateSheetBinding.setupView()
    }

    private fun FragmentEstateBottomSheetBinding.setupView() {
        val bottomSheetView = estateBottomSheetView
        bottomSheetView.setDefaultHeight(R.dimen.offset_304)
        bottomSheetView.setTitle(R.string.shared_object_message)
        val content = bottomSheetView.content
        content.adapter = estateAdapter
        content.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bottomSheetView.setOnNegativeButtonClickListener { presenter.onNegativeButtonClick() }
    }

    /**
     * Switches the sheet out of its loader or placeholder state first, then puts the object in as
     * the only list item.
     */
    override fun showObject(estatePreviewUi: EstatePreviewUi) {
        estateSheetBinding.estateBottomSheetView.showContent()
        estateAdapter.replaceItems(listOf(estatePreviewUi), true)
    }

    override fun showLoader() {
        estateSheetBinding.estateBottomSheetView.showLoader()
    }

    override fun showError() {
        estateSheetBinding.estateBottomSheetView.showPlaceholder(
            PlaceholderUiData.SimpleError(presenter)
        )
    }
}
