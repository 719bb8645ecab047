/*
 * Shows, as a modal dialog, the internal task types to pick from for a ticket. The arguments set
 * by newInstance are read lazily and bound into the injection scope, from which providePresenter
 * builds the presenter. The presenter drives the screen through showLoader, showTicketTypes and
 * showStub, each switching the dialog to the loader, the list or the error placeholder. The types
 * adapter and the placeholder both receive the presenter, and the top bar's navigation button
 * calls it too.
 */
package com.quararo.ticketsries.internaltickets.create.type

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.ShowingTicketTypes
import com.quararo.ticketsries.TabId
import com.quararo.ticketsries.TicketId
import com.veltario.models.data.internaltickets.InternalTaskTypeUi
import com.quararo.ticketsries.databinding.FragmentInternalTicketTypeBinding
import toothpick.config.Module

class InternalTicketTypeFragment : BaseMvpDialogFragment(), InternalTicketTypeView {

    @InjectPresenter
    lateinit var presenter: InternalTicketTypePresenter

    /**
     * Reads the id with a safe cast, so a missing bundle, a missing key or a non-Long value all
     * give 0.
     */
    private val ticketId: Long by lazy { arguments?.get(TICKET_ID_ARG) as? Long ?: 0L }
    private val showingTicketTypes: LongArray by lazy {
        // Falls back to an empty array when the argument is absent.
        arguments?.getLongArray(SHOWING_TICKET_TYPES) ?: longArrayOf()
    }
    /**
     * Bundle.getLong already returns 0 for a missing key; the elvis only covers a null bundle.
     */
    private val currentTabId: Long by lazy { arguments?.getLong(CURRENT_TAB_ID_ARG) ?: 0L }
    /**
     * Calls requireView(), which throws while the fragment has no view.
     */
    private val internalTicketTypes by bind.stuff { FragmentInternalTicketTypeBinding.bind(requireView()) }

    /**
     * Gets the presenter as its constructor argument, so it relies on the lateinit presenter being
     * set by the time it is first built.
     */
    private val typesAdapter by bind.stuff { InternalTicketTypeAdapter(presenter) }
    /**
     * Wraps the types adapter so a header view can sit above the type rows; this wrapper, not
     * typesAdapter, is what the list shows.
     */
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, InternalTicketTypeAdapter>(typesAdapter)
    }
    /**
     * The header row whose text is internal_ticket_type_select, added above the types in
     * onViewCreated.
     */
    private val subtitleView by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Headline
        ) {
            setBackground(AppCompatResources.getDrawable(context, R.drawable.selectable_row_background))
            decorateTextFirst {
                setText(R.string.internal_ticket_type_select)
            }
        }
    }

    /**
     * Given the list, the loader and the placeholder; each show method passes one of these to
     * display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                internalTicketTypes.typesList,
                internalTicketTypes.loader,
                internalTicketTypes.placeholder
            )
        )
    }

    /**
     * Reads the lazy argument properties, so the arguments bundle must be set (as newInstance
     * does) before injection runs. The names TicketId, ShowingTicketTypes and TabId tell the three
     * PrimitiveWrapper bindings apart.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(ShowingTicketTypes::class.java)
                    .toInstance(PrimitiveWrapper(showingTicketTypes))
                bind(PrimitiveWrapper::class.java)
                    .withName(TabId::class.java)
                    .toInstance(PrimitiveWrapper(currentTabId))
            }
        )
    }

    /**
     * Called through the fragment's presenters binder, so the presenter is built by the injection
     * scope that holds the three named PrimitiveWrapper bindings.
     */
    @ProvidePresenter
    fun providePresenter(): InternalTicketTypePresenter =
        scope.getInstance(InternalTicketTypePresenter::class.java)

    /**
     * Uses ModalTheme instead of the default dialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_internal_ticket_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(internalTicketTypes.typesList) {
            adapter = wrapperAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Dividers are set up from the types adapter's view types, with spacing_h passed for
            // both dimension arguments.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    typesAdapter.viewTypes,
                    R.dimen.spacing_h,
                    R.dimen.spacing_h
                )
            )
        }
        // Adds the subtitle cell as the wrapper's header, so it shows above the type rows.
        wrapperAdapter.addHeader(subtitleView)
        internalTicketTypes.topBar.setOnNavigationClickListener {
            presenter.onExitClick()
        }
    }

    override fun showTicketTypes(types: List<InternalTaskTypeUi>) {
        // Switches to the list before handing the new types to the adapter.
        viewSwitcher.display(internalTicketTypes.typesList)
        typesAdapter.replaceItems(types)
    }

    override fun showLoader() {
        viewSwitcher.display(internalTicketTypes.loader)
    }

    override fun showStub(error: Throwable) {
        with(internalTicketTypes) {
            viewSwitcher.display(placeholder)
            // Network failures get the network placeholder and any other error gets the service
            // one; both receive the presenter.
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    companion object {
        const val TICKET_ID_ARG = "TICKET_ID"
        private const val SHOWING_TICKET_TYPES = "SHOWING_TICKET_TYPES"
        private const val CURRENT_TAB_ID_ARG = "CURRENT_TAB_ID"

        /**
         * Puts all three values into the arguments bundle that the lazy properties read; for
         * example, newInstance(42, longArrayOf(1, 2), 3) gives ticketId 42, showingTicketTypes [1,
         * 2] and currentTabId 3.
         */
        fun newInstance(ticketId: Long, showingTicketTypes: LongArray, currentTabId: Long): InternalTicketTypeFragment {
            return InternalTicketTypeFragment().apply {
                arguments = Bundle().apply {
                    putLong(TICKET_ID_ARG, ticketId)
                    putLongArray(SHOWING_TICKET_TYPES, showingTicketTypes)
                    putLong(CURRENT_TAB_ID_ARG, currentTabId)
                }
            }
        }
    }
}
