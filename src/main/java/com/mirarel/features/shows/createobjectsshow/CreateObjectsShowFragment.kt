/*
 * Shows a right-side modal dialog that lists estate object previews for one ticket, with paging,
 * pull-to-refresh and a submit button. The ticket id and single-estate flag come from the fragment
 * arguments. They are bound into a Toothpick module as named PrimitiveWrapper instances, and the
 * presenter is then taken from that scope. The presenter drives the screen through the
 * CreateObjectsShowView callbacks below, and it also serves as the adapter's listeners, the
 * placeholder handler and the page loader. The paging scroll listener is detached on pause and
 * attached again on resume.
 */
package com.mirarel.features.shows.createobjectsshow

import android.app.Dialog
import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.IsSingleEstate
import com.quararo.ticketsries.TicketId
import com.mirarel.R
import com.mirarel.databinding.DialogCreateObjectsShowBinding
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.featuresold.estatelist.adapter.EstateListAdapter

import toothpick.config.Module

class CreateObjectsShowFragment : BaseMvpDialogFragment(), CreateObjectsShowView {

    @InjectPresenter
    lateinit var presenter: CreateObjectsShowPresenter

    /**
     * Both values are read from the Bundle written by newInstance under these keys, so the
     * fragment must be created through newInstance.
     */
    private val ticketId: Long by arg<Long>(TICKET_ID)
    private val isSingleEstate: Boolean by arg<Boolean>(IS_SINGLE_ESTATE)

    /**
     * Built from requireView(), so it may only be touched after onCreateView has returned the
     * inflated layout.
     */
    private val createObjectsShow: DialogCreateObjectsShowBinding by bind.stuff { DialogCreateObjectsShowBinding.bind(requireView()) }
    /**
     * Switches among the content, loader and placeholder children; showData, showEmptyProgress and
     * showError each pick one of them.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(createObjectsShow.content, createObjectsShow.loader, createObjectsShow.placeholder) }
    /**
     * The presenter fills all three listener slots of the adapter and also receives onBind
     * callbacks.
     */
    private val adapter: EstateListAdapter by bind.stuff {
        EstateListAdapter(
                presenter, presenter, presenter,
                onBind = presenter::onBind
        )
    }
    /**
     * Asks the presenter for the next page through loadNewPage, using a page size of 15 items.
     */
    private val scrollListener: PagingListener by bind.stuff {
        PagingListener(
                pageSize = 15,
                adapter = adapter,
                loadPage = { presenter.loadNewPage() }
        )
    }

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val IS_SINGLE_ESTATE = "IS_SINGLE_ESTATE"

        fun newInstance(ticketId: Long, isSingleEstate: Boolean) = CreateObjectsShowFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
                putBoolean(IS_SINGLE_ESTATE, isSingleEstate)
            }
        }
    }

    /**
     * Both bindings share the PrimitiveWrapper type, so the TicketId and IsSingleEstate names are
     * what let the presenter inject each value separately.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsSingleEstate::class.java).toInstance(PrimitiveWrapper(isSingleEstate))
        })
    }

    /**
     * Called by the PresentersBinder when Moxy needs a new instance, so the presenter is built
     * inside the scope that holds the ticket bindings.
     */
    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(CreateObjectsShowPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_create_objects_show, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createObjectsShow.topBar.setOnNavigationClickListener { presenter.onBack() }
        // Debounces submit: a click within 2000 ms of the last accepted click is dropped. For
        // example, if a click is accepted at 10000 ms, one at 11500 is ignored and one at 12100
        // goes through. Only accepted clicks reset mLastClickTime, so repeated taps do not extend
        // the window.
        createObjectsShow.submitButton.setOnClickListener(object : View.OnClickListener {

            private val SOME_DELTA = 2000L
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < SOME_DELTA) {
                    return
                }

                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onSubmitClick()
            }
        })

        createObjectsShow.estateList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CreateObjectsShowFragment.context)
            adapter = this@CreateObjectsShowFragment.adapter
            // Spacing is limited to the view types of the three estate delegates, so the page
            // loader and error rows get no extra gap.
            addItemDecoration(SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = this@CreateObjectsShowFragment.adapter.getViewTypesByDelegateClass(
                            EstateDelegate::class,
                            NewComplexDelegate::class,
                            CottageVillageDelegate::class
                    ),
                    spacing = R.dimen.spacing_m
            ))
        }
        createObjectsShow.estateList.addOnScrollListener(scrollListener)

        createObjectsShow.estateListRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the presenter then reports loading through its own
            // view callbacks.
            createObjectsShow.estateListRefreshLayout.isRefreshing = false
            presenter.onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already added the listener before the first resume, so removing it
        // first keeps it from being registered twice.
        createObjectsShow.estateList.removeOnScrollListener(scrollListener)
        createObjectsShow.estateList.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        createObjectsShow.estateList.removeOnScrollListener(scrollListener)
    }

    override fun showTopBarInfo(ticketId: Long, ticketTypeRes: Int) {
        // The subtitle format receives the resolved ticket type string and the id as text.
        createObjectsShow.topBar.setSubtitle(resources.getString(
                R.string.compilations_subtitle,
                getString(ticketTypeRes),
                ticketId.toString()
        ))
    }

    override fun showError(error: Throwable) {
        val placeholder = createObjectsShow.placeholder
        viewSwitcher.display(placeholder)

        // Network failures get the network placeholder and everything else gets the service one;
        // in both cases the presenter handles the placeholder actions.
        if (error.isNetworkError())
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        else placeholder.fill(PlaceholderUiData.ServiceError(presenter))
    }

    override fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean) {
        // The whole list is replaced rather than appended, and the submit button is enabled only
        // when isDisabledButton is false.
        adapter.replaceItems(data)

        viewSwitcher.display(createObjectsShow.content)
        createObjectsShow.submitButton.isEnabled = !isDisabledButton
    }

    override fun showEmptyProgress() {
        viewSwitcher.display(createObjectsShow.loader)
    }

    override fun showPageLoadingError() {
        val text = getString(R.string.shared_error_has_occurred)
        // The retry action on the error row calls loadNewPage again.
        adapter.showPageLoadingError(PageLoadingErrorItem(
                errorText = text,
                onRetryListener = presenter::loadNewPage)
        )
    }

    override fun hidePageLoadingError() {
        adapter.hidePageLoadingError()
    }

    override fun showPageLoadingProgress() {
        adapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        adapter.hidePageLoader()
    }

    override fun fillAlert(ui: AlertUi) {
        createObjectsShow.alert.fill(ui)
    }

}
