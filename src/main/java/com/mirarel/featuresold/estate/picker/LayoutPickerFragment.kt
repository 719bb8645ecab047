/*
 * Shows a grid of layouts for one object and layout class in a dialog. newInstance stores the id
 * and the class in the arguments, and the injector reads them to bind named values into this
 * fragment's scope. The presenter is built from that scope and drives the screen by calling render
 * with a loading, content or error state.
 */
package com.mirarel.featuresold.estate.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.mirarel.R
import com.mirarel.databinding.FragmentLayoutPickerBinding
import com.mirarel.di.UploadType
import com.mirarel.featuresold.estate.picker.LayoutPickerPresenter.LayoutPickerState
import toothpick.config.Module

/**
 * Dialog with the layouts of one class of an object; a tap opens them in the photo slider.
 */
class LayoutPickerFragment : BaseMvpDialogFragment(), LayoutPickerView {

    /**
     * Reads requireView(), so it must only be touched after onCreateView has returned the inflated
     * view.
     */
    private val binding by bind.stuff { FragmentLayoutPickerBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(binding.recycler, binding.loader, binding.placeholder) }
    /**
     * Takes presenter when first built, so it must not be accessed before Moxy has bound the
     * lateinit presenter.
     */
    private val layoutsAdapter by bind.stuff { LayoutsAdapter(presenter) }

    /**
     * Bundle.getLong gives 0 if the key is absent.
     */
    private val objectId: Long by lazy { requireArguments().getLong(OBJECT_ID) }
    /**
     * Throws if the arguments or the layout class are missing; newInstance puts both.
     */
    private val layoutClass: EstateLayoutClass by lazy { requireNotNull(requireArguments().getParcelable<EstateLayoutClass>(LAYOUT_CLASS)) }

    /**
     * The bindings read objectId and layoutClass, so the arguments must already be set when the
     * injector installs this module.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
            bind(EstateLayoutClass::class.java).withName(UploadType::class.java).toInstance(layoutClass)
        })
    }

    lateinit var presenter: LayoutPickerPresenter

    /**
     * Resolved from this fragment's Toothpick scope, which holds the two named bindings above.
     */
    fun providePresenter(): LayoutPickerPresenter = scope.getInstance(LayoutPickerPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_layout_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            recycler.layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)
            recycler.adapter = layoutsAdapter
        }
    }

    /**
     * An Error with a null error, or with any failure for which isNetworkError() is not true,
     * shows the service error placeholder; only a network error shows the network variant. The
     * presenter is passed to either placeholder.
     */
    override fun render(state: LayoutPickerState) = with(binding) {
        when (state) {
            LayoutPickerState.Loading -> viewSwitcher.display(loader)
            is LayoutPickerState.Content -> {
                viewSwitcher.display(recycler)
                layoutsAdapter.replaceItems(state.items)
            }
            is LayoutPickerState.Error -> {
                viewSwitcher.display(placeholder)
                placeholder.fill(
                    if (state.error?.isNetworkError() == true) PlaceholderUiData.NetworkError(presenter)
                    else PlaceholderUiData.ServiceError(presenter)
                )
            }
        }
    }

    companion object {
        private const val OBJECT_ID = "OBJECT_ID"
        private const val LAYOUT_CLASS = "LAYOUT_CLASS"
        private const val GRID_SPAN_COUNT = 4

        fun newInstance(objectId: Long, layoutClass: EstateLayoutClass) = LayoutPickerFragment().apply {
            arguments = Bundle().apply {
                putLong(OBJECT_ID, objectId)
                putParcelable(LAYOUT_CLASS, layoutClass)
            }
        }
    }
}
