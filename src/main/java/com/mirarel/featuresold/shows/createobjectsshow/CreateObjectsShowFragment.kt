/*
 * Shows a right-side modal dialog with a pageable, refreshable list of estate objects for one
 * ticket and a submit button. The ticket id and single-estate flag go from newInstance into the
 * argument bundle and from there into a Toothpick module, under the TicketId and IsSingleEstate
 * names, in the scope that providePresenter reads the presenter from. The presenter drives the
 * screen through the CreateObjectsShowView callbacks. showEmptyProgress, showData and showError
 * switch among the loader, content and placeholder, and the page-loading methods add or remove
 * adapter footer items. Back, submit, refresh, scrolling and retries all call back into the
 * presenter.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.core.stuffs.android.fragment.arg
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
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import toothpick.config.Module

class CreateObjectsShowFragment : BaseMvpDialogFragment(), CreateObjectsShowView {

    companion object {
        /**
         * The bundle keys written here must stay identical to the keys read by the arg delegates
         * below.
         */
        fun newInstance(
            ticketId: Long,
            isSingleEstate: Boolean
        ): CreateObjectsShowFragment {
            return CreateObjectsShowFragment().apply {
                val args = Bundle()
                args.putLong("TICKET_ID", ticketId)
                args.putBoolean("IS_SINGLE_ESTATE", isSingleEstate)
                arguments = args
            }
        }
    }

    /**
     * Assigned by the generated presenters binder, which gets the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: CreateObjectsShowPresenter

    @ProvidePresenter
    fun providePresenter(): CreateObjectsShowPresenter = scope.getInstance(CreateObjectsShowPresenter::class.java)

    private val ticketId by arg<Long>("TICKET_ID")
    private val isSingleEstate by arg<Boolean>("IS_SINGLE_ESTATE")

    /**
     * The binding is built from requireView(), so this and every helper that uses it must only be
     * reached while the fragment's view exists, from onViewCreated on.
     */
    private val createObjectsShow by bind.stuff { DialogCreateObjectsShowBinding.bind(requireView()) }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(createObjectsShow.content, createObjectsShow.loader, createObjectsShow.placeholder)
    }

    /**
     * The presenter fills all four listener roles of the adapter.
     */
    private val adapter by bind.stuff { EstateListAdapter(presenter, presenter, presenter, presenter) }

    /**
     * Asks the presenter for the next page when the PagingListener decides the scroll is near the
     * list end. The same presenter call is wired to the page-error retry.
     */
    private val scrollListener by bind.stuff { PagingListener(15, adapter) { presenter.loadNewPage() } }

    /**
     * Both values are read from the arguments when this module is built, so the fragment must have
     * been created through newInstance.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsSingleEstate::class.java).toInstance(PrimitiveWrapper(isSingleEstate))
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_create_objects_show, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(createObjectsShow) {
            topBar.setOnNavigationClickListener { presenter.onBack() }
            // Ignores repeated taps that come within the delay
            submitButton.setOnClickListener(object : View.OnClickListener {
                private val delay = 2000L
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // With a 2000 ms delay, a tap 1500 ms after the last accepted one is dropped,
                    // while a tap at 2100 ms is accepted and restarts the window. Dropped taps do
                    // not move mLastClickTime.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSubmitClick()
                }
            })

            estateList.setHasFixedSize(true)
            estateList.layoutManager = LinearLayoutManager(context)
            estateList.adapter = adapter
            // Spacing is limited to the view types of the three estate delegates.
            estateList.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    viewTypes = adapter.getViewTypesByDelegateClass(
                        EstateDelegate::class,
                        NewComplexDelegate::class,
                        CottageVillageDelegate::class
                    ),
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m
                )
            )
            estateList.addOnScrollListener(scrollListener)
            // The swipe spinner is cleared at once, so any loading state comes only from the
            // presenter's view callbacks.
            estateListRefreshLayout.setOnRefreshListener {
                estateListRefreshLayout.isRefreshing = false
                presenter.onRefresh()
            }
        }
    }

    /**
     * Detaching the scroll listener here stops page requests while the dialog is paused. onResume
     * reattaches it.
     */
    override fun onPause() {
        super.onPause()
        createObjectsShow.estateList.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Resumes paging; removing first keeps a single listener attached.
        createObjectsShow.estateList.removeOnScrollListener(scrollListener)
        createObjectsShow.estateList.addOnScrollListener(scrollListener)
    }

    override fun showTopBarInfo(ticketId: Long, ticketType: String) {
        createObjectsShow.topBar.setSubtitle(
            resources.getString(R.string.compilations_subtitle, ticketType, ticketId.toString()))
    }

    /**
     * The submit button's enabled state is the inverse of isDisabledButton, set on every data
     * update.
     */
    override fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean) {
        with(createObjectsShow) {
            adapter.replaceItems(data, true)
            viewSwitcher.display(content)
            submitButton.isEnabled = !isDisabledButton
        }
    }

    override fun showEmptyProgress() = viewSwitcher.display(createObjectsShow.loader)

    /**
     * The placeholder takes the presenter as its handler in both branches. Only isNetworkError
     * decides between the network and service variants.
     */
    override fun showError(error: Throwable) {
        val placeholder = createObjectsShow.placeholder
        viewSwitcher.display(placeholder)
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showPageLoadingProgress() = adapter.showPageLoader()

    override fun hidePageLoadingProgress() = adapter.hidePageLoader()

    /**
     * The footer error item's retry calls the same loadNewPage that scrolling triggers.
     */
    override fun showPageLoadingError() = adapter.showPageLoadingError(
        PageLoadingErrorItem(
            errorText = getString(R.string.shared_error_has_occurred),
            onRetryListener = presenter::loadNewPage
        )
    )

    override fun hidePageLoadingError() = adapter.hidePageLoadingError()

    /**
     * Forwards the UI model to the dialog's alert view unchanged.
     */
    override fun fillAlert(ui: AlertUi) {
        createObjectsShow.alert.fill(ui)
    }

}
