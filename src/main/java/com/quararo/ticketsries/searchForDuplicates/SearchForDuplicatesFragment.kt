/*
 * Shows a modal dialog that lists possible duplicates of one ticket and forwards the user's choice
 * to a presenter taken from the Toothpick scope. The presenter drives the screen through the view
 * callbacks, which switch the view switcher between the list, the placeholder and the loader. The
 * ticket id and the created flag come from the arguments bundle built by newInstance. The id is
 * also bound into the DI module, so the presenter's scope can receive it. The recycler rows come
 * from an adapter that is given the presenter and is wrapped to add a header.
 */
package com.quararo.ticketsries.searchForDuplicates

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi
import com.quararo.ticketsries.databinding.FragmentSearchForDuplicatesBinding
import toothpick.config.Module

class SearchForDuplicatesFragment : BaseMvpDialogFragment(), SearchForDuplicatesView {

    @ProvidePresenter
    fun providePresenter(): SearchForDuplicatesPresenter =
        scope.getInstance(SearchForDuplicatesPresenter::class.java)

    @InjectPresenter
    lateinit var presenter: SearchForDuplicatesPresenter

    /**
     * Built from requireView, so it may only be read after onCreateView has returned a view.
     */
    private val searchForDuplicates by bind.stuff { FragmentSearchForDuplicatesBinding.bind(requireView()) }

    /**
     * Throws when the argument is missing. The cast to Long relies on newInstance storing the
     * value with putLong.
     */
    private val ticketId by lazy {
        (arguments?.get("TICKET_ID") ?: throw NullPointerException("No argument for key [TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * Read again on each accepted save click and passed to the presenter.
     */
    internal val isCreated by lazy {
        (arguments?.get("IS_CREATED") ?: throw NullPointerException("No argument for key [IS_CREATED] in ${this::class.java.simpleName}")) as Boolean
    }

    private val header by bind.stuff { SearchForDuplicatesHeaderView(requireContext()) }

    private val viewSwitcher by bind.stuff { ViewSwitcher(searchForDuplicates.scroll, searchForDuplicates.placeholder, searchForDuplicates.loader) }

    private val searchForDuplicatesAdapter by bind.stuff { SearchForDuplicatesAdapter(presenter) }

    private val wrapperAdapter by bind.stuff { WrapperAdapter(searchForDuplicatesAdapter) }

    /**
     * Building this module reads the lazy ticketId, so the arguments must already be set when the
     * injector runs, as newInstance ensures.
     */
    override val injector = ToothpickInjector(initializer = {
        this.installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_for_duplicates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchForDuplicates.saveButton.apply {
            // Ignores repeated clicks within two seconds
            setOnClickListener(object : View.OnClickListener {
                // Each listener instance keeps its own timestamp. For example, a click accepted at
                // 10000 ms stores 10000. A click at 11500 gives 1500 < 2000 and is dropped, while
                // a click at 12000 gives 2000 and passes.
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSelectClient(isCreated)
                }
            })
        }

        searchForDuplicates.topBar.setOnNavigationClickListener {
            presenter.onCloseClick()
        }

        // Runs after the listeners are set and sets up the list that showData later fills.
        configureRecycler()
    }

    override fun showError(error: Throwable) {
        // Hidden because no list is shown that a choice could be made from.
        searchForDuplicates.saveButton.setGone()

        viewSwitcher.display(searchForDuplicates.placeholder)

        // Network errors get the network placeholder, with the presenter as its handler. Any other
        // error gets a not-found placeholder whose button closes through onCloseClick.
        if (error.isNetworkError()) {
            searchForDuplicates.placeholder.fill(
                PlaceholderUiData.NetworkError(presenter)
            )
        } else {
            searchForDuplicates.placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.search_for_duplicates_error,
                    imageRes = R.drawable.fashion_not_found,
                    centerButtonTextRes = R.string.shared_open_ticket,
                    onCenterButtonClick = {
                        presenter.onCloseClick()
                    }
                )
            )
        }
    }

    /**
     * Same placeholder as the non-network error case; only the text resource differs.
     */
    override fun showEmpty() {
        searchForDuplicates.saveButton.setGone()

        viewSwitcher.display(searchForDuplicates.placeholder)

        searchForDuplicates.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.search_for_duplicates_empty,
                imageRes = R.drawable.fashion_not_found,
                centerButtonTextRes = R.string.shared_open_ticket,
                onCenterButtonClick = {
                    presenter.onCloseClick()
                }
            )
        )
    }

    /**
     * Only swaps in the loader and leaves the save button's visibility as it was.
     */
    override fun showLoader() {
        viewSwitcher.display(searchForDuplicates.loader)
    }

    override fun showData(list: List<DuplicatesTicketsUi>) {
        // Shown again here because showError and showEmpty hide it.
        searchForDuplicates.saveButton.setVisible()

        viewSwitcher.display(searchForDuplicates.scroll)

        searchForDuplicatesAdapter.replaceItems(list, true)
    }

    override fun fillAlert(ui: AlertUi) {
        searchForDuplicates.alert.fill(ui)
    }

    private fun configureRecycler() {
        searchForDuplicates.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The spacing decoration is given the adapter's viewTypes, along with the spacing_m
            // dimension.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    searchForDuplicatesAdapter.viewTypes,
                    R.dimen.spacing_m
                )
            )
            // Added before the wrapper is attached, so the header row sits above the duplicate
            // items.
            wrapperAdapter.addHeader(header)
            adapter = wrapperAdapter
        }
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy ticketId and isCreated properties
         * read.
         */
        fun newInstance(ticketId: Long, isCreated: Boolean): SearchForDuplicatesFragment {
            return SearchForDuplicatesFragment()
                .apply {
                    val bundle = Bundle()

                    bundle.putLong("TICKET_ID", ticketId)
                    bundle.putBoolean("IS_CREATED", isCreated)

                    arguments = bundle
                }
        }
    }
}
