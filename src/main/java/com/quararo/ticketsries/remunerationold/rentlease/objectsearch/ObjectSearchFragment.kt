/*
 * Shows a dialog where the user types a numeric object code, sees the matching rent objects and
 * confirms a choice. Text from the top bar's search field goes to the presenter. The presenter
 * answers through the view methods, which switch between the loader, a placeholder, and the list
 * shown together with its confirm button. The ticket id travels from newInstance through the
 * arguments bundle into the Toothpick scope, and the presenter is taken from that scope. The query
 * watcher is attached only between onResume and onPause, so typing reaches the presenter only
 * while the dialog is resumed.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi
import com.quararo.ticketsries.databinding.FragmentObjectSearchBinding

import network.HttpError

import toothpick.config.Module

class ObjectSearchFragment : BaseMvpDialogFragment(), ObjectSearchView {

    /**
     * Assigned by the presenter binder from providePresenter; being lateinit, reading it before
     * that throws.
     */
    @InjectPresenter
    lateinit var presenter: ObjectSearchPresenter

    private val objectSearch by bind.stuff { FragmentObjectSearchBinding.bind(requireView()) }

    private val adapter by bind.stuff { ObjectSearchAdapter(presenter) }
    private val wrapperAdapter by bind.stuff { WrapperAdapter(adapter) }
    /**
     * Info banner added as the list header in configureRecycler, so it scrolls with the results.
     */
    private val banner by bind.stuff {
        BannerView.Companion.make(requireContext(), BannerStyle.Info) {
            setText(R.string.shared_you_will_not_change_code)
        }
    }

    /**
     * Groups the four views that the state methods switch between; showData passes two of them at
     * once so the list and the confirm button appear together.
     */
    private val viewSwitcher by bind.stuff {
        with(objectSearch) {
            ViewSwitcher(
                loader,
                placeholder,
                recycler,
                confirmButton as View
            )
        }
    }

    /**
     * One shared instance, so onPause removes exactly the watcher onResume added. Each edit first
     * updates the search field's clear state, whose callback sends an empty query, then forwards
     * the full text, so clearing the field sends "".
     */
    private val queryChangeWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                objectSearch.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
                presenter.onQueryChanged(query)
            }
        }
    }

    /**
     * Binds the ticket id under the TicketId name for the presenter's scope; reading ticketId here
     * throws if the arguments lack the key.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(ObjectSearchPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()

        objectSearch.confirmButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(v: View?) {

                // Ignore repeated clicks within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }

                // Updated only for accepted clicks, so ignored taps do not extend the window:
                // after a click accepted at 10000 ms, a tap at 11500 is dropped and one at 12100
                // passes.
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onConfirmButtonClick()
            }

        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog().apply {
            // Lets the window resize above the on-screen keyboard instead of being covered by it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_object_search, container, false)

    override fun onResume() {
        super.onResume()

        with(objectSearch.topBar) {
            search.addTextChangedListener(queryChangeWatcher)
            // Resyncs the clear state with text that may have changed while the watcher was
            // detached, without sending that text to the presenter.
            val isTextEmpty = search.text.isEmpty()
            configureTextInSearch(isTextEmpty) { presenter.onQueryChanged("") }
        }
    }

    override fun onPause() {
        super.onPause()
        objectSearch.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    override fun showStartStub() {
        with(objectSearch.placeholder) {
            viewSwitcher.display(this)
            fill(
                PlaceholderUi(
                    textRes = R.string.shared_enter_object_code
                )
            )
        }
    }

    override fun showEmptyStub() {
        with(objectSearch.placeholder) {
            viewSwitcher.display(this)
            fill(PlaceholderUiData.EmptySearch)
        }
    }

    override fun showData(data: List<RentObjectUi>) {
        viewSwitcher.displayViews(
            objectSearch.recycler,
            objectSearch.confirmButton
        )
        adapter.replaceItems(data, true)
    }

    override fun setConfirmButtonDisabled(isDisable: Boolean) {
        // Inverts the presenter's flag because the view exposes isEnabled.
        objectSearch.confirmButton.isEnabled = !isDisable
    }

    override fun showLoader() {
        viewSwitcher.display(objectSearch.loader)
    }

    override fun showError(error: Throwable) {
        with(objectSearch.placeholder) {
            viewSwitcher.display(this)
            // Checked in order: a network error wins even if it is also an HttpError, and any
            // other HttpError shows the empty-search placeholder rather than a service error.
            val data = when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                error is HttpError -> PlaceholderUiData.EmptySearch
                else -> PlaceholderUiData.ServiceError(presenter)
            }
            fill(data)
        }
    }

    /**
     * Both the navigation click and the search navigation click close through the presenter; the
     * clear icon reports an empty query, and numeric input type limits typing to digits.
     */
    private fun configureTopBar(): Unit = with(objectSearch.topBar) {
        changeMode(TopBarMode.SEARCH)
        configureNavIcon(this)

        setOnNavigationClickListener { presenter.onCloseClick() }
        setSearchItems(TopBarItem.ClearSearchIcon { presenter.onQueryChanged("") })
        setOnSearchNavigationClickListener {
            presenter.onCloseClick()
        }
        search.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * The recycler gets the wrapper, not the inner adapter, so the banner header shows; the
     * divider takes its view types from the inner adapter.
     */
    private fun configureRecycler() {
        objectSearch.recycler.apply {
            adapter = this@ObjectSearchFragment.wrapperAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = this@ObjectSearchFragment.adapter.viewTypes,
                    marginStart = R.dimen.spacing_h,
                    marginEnd = R.dimen.spacing_h
                )
            )
        }
        wrapperAdapter.addHeader(banner)
    }

    /**
     * Read from the arguments on each access; throws NullPointerException when the key is absent,
     * and the cast fails if the stored value is not a Long.
     */
    private val ticketId: Long
        get() = arguments?.get(TICKET_ID)?.let { it as Long }
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")

    companion object {

        private const val TICKET_ID = "TICKET_ID"

        // Stores the id under the key that ticketId reads, so a fragment built here can create its
        // injector.
        fun newInstance(
            ticketId: Long
        ) = ObjectSearchFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
            }
        }
    }
}
