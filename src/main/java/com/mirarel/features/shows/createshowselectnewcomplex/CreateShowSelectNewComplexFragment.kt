/*
 * Shows a dialog listing new complexes for one ticket and lets the user pick one and submit. The
 * ticket id comes from the fragment arguments, is read lazily, and is bound into the Toothpick
 * module so the presenter, resolved from that scope, can receive it. The presenter drives the
 * screen only through the view methods, which switch among content, loader and placeholder and
 * toggle the submit button. Taps on the list, placeholder, top bar and submit button all go back
 * to that same presenter.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateShowSelectNewComplexBinding
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import toothpick.config.Module

class CreateShowSelectNewComplexFragment : BaseMvpDialogFragment(), CreateShowSelectNewComplexView {

    companion object {
        private const val ARG_TICKET_ID = "TICKET_ID"

        /**
         * Putting the id in the arguments bundle lets it survive the system recreating the
         * fragment; a fragment built any other way has no id, and ticketId throws.
         */
        fun newInstance(ticketId: Long): CreateShowSelectNewComplexFragment {
            return CreateShowSelectNewComplexFragment().apply {
                arguments = bundleOf(ARG_TICKET_ID to ticketId)
            }
        }
    }

    /**
     * Read on first use, by the injector module or the top bar subtitle. A missing argument throws
     * NullPointerException, and a value that is not a Long fails the cast.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(ARG_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * Assigned by the presenter binder; it must be set before adapterList or any presenter call is
     * first reached.
     */
    lateinit var presenter: CreateShowSelectNewComplexPresenter

    fun providePresenter(): CreateShowSelectNewComplexPresenter {
        return scope.getInstance(CreateShowSelectNewComplexPresenter::class.java)
    }

    /**
     * Makes the ticket id injectable, wrapped in PrimitiveWrapper under the TicketId name, so the
     * presenter's dependencies can ask for it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_show_select_new_complex, container, false)
    }

    /**
     * Binds through requireView(), so it can only be read after onCreateView has returned the
     * inflated layout.
     */
    private val createShowSelectNewComplex by bind.stuff { FragmentCreateShowSelectNewComplexBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        createShowSelectNewComplex.run {
            ViewSwitcher(*arrayOf(content, loader, placeholder))
        }
    }
    /**
     * The presenter is the listener for new complex items, so list taps reach it directly.
     */
    private val adapterList by bind.stuff { EstateListAdapter(newComplexListener = presenter) }

// =============================lifecycle============================== //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureTopBar()
        configureRecycler()
        configureOnclick()
        // The button stays off until the presenter calls changeButtonEnabled(true).
        createShowSelectNewComplex.submitButton.isEnabled = false
    }

// =============================main============================== //

    override fun showData(data: List<NewComplexPreviewUi>) {
        viewSwitcher.display(createShowSelectNewComplex.content)
        adapterList.replaceItems(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(createShowSelectNewComplex.loader)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(createShowSelectNewComplex.placeholder)
        // Network failures get the network placeholder and anything else gets the service one; in
        // both cases the presenter is passed into the placeholder data.
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
        else PlaceholderUiData.ServiceError(presenter)
        createShowSelectNewComplex.placeholder.fill(data)
    }

    override fun fillAlert(ui: AlertUi) {
        createShowSelectNewComplex.alert.fill(ui)
    }

    override fun changeButtonEnabled(enabled: Boolean) {
        createShowSelectNewComplex.submitButton.isEnabled = enabled
    }

// ===========================fun====================================== //

    private fun configureRecycler() {
        createShowSelectNewComplex.recycler.apply {
            adapter = adapterList
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            val spacing = SpacingItemDecoration(
                context = requireContext(), viewTypes = adapterList.derivedViewTypes,
                spacing = R.dimen.spacing_m,
                edgeBottom = R.dimen.spacing_m
            )
            addItemDecoration(spacing)
        }
    }

    private fun configureOnclick() {
        createShowSelectNewComplex.submitButton.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance and starting at zero, so the first tap gets through.
            // Example: a tap at 10000 ms records 10000, a tap at 11500 is dropped (1500 < 2000)
            // without moving the timestamp, and a tap at 12000 reaches the presenter.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onSubmitClick()
            }
        })
    }

    private fun configureTopBar() {
        createShowSelectNewComplex.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            setSubtitle(getString(R.string.shared_buying_complexes_with_param, ticketId))
        }
    }


}
