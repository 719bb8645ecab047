/*
 * Shows a stylized dialog with a list of radio-style cells tied to one ticket id, driven by a Moxy
 * presenter taken from a Toothpick scope. The id travels from newInstance through the fragment
 * arguments into the injection module, where it is bound under the TicketId name. The presenter
 * pushes states through the view methods: the list with the create button, a loader, an empty or
 * error placeholder, the subtitle and an alert. User actions go back to the presenter from the top
 * bar, the create button and the list adapter.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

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
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateShowSelectNewHouseBinding
import com.mirarel.di.TicketId
import toothpick.config.Module

class CreateShowSelectNewHouseFragment : BaseMvpDialogFragment(), CreateShowSelectNewHouseView {

    /**
     * Read lazily from the arguments written by newInstance; a missing key throws
     * NullPointerException naming this class, and a non-Long value fails the cast.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
                ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * This block reads ticketId, so the arguments must already be set when the injector runs it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // Wraps the id in PrimitiveWrapper and binds it under the TicketId name so the scope
            // can supply it by that qualifier.
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    @InjectPresenter
    lateinit var presenter: CreateShowSelectNewHousePresenter

    /**
     * Moxy calls this to create the presenter, which comes from the fragment's Toothpick scope
     * rather than being constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): CreateShowSelectNewHousePresenter {
        return scope.getInstance(CreateShowSelectNewHousePresenter::class.java)
    }

    /**
     * Binds to the inflated view via requireView(), so it is only usable after onCreateView has
     * returned.
     */
    private val createShowSelectNewHouse by bind.stuff { FragmentCreateShowSelectNewHouseBinding.bind(requireView()) }

    /**
     * Each show method below uses this switcher to pick which of the recycler, loader, placeholder
     * and create button are visible.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(createShowSelectNewHouse.recycler, createShowSelectNewHouse.loader, createShowSelectNewHouse.placeholder, createShowSelectNewHouse.createBtn)
    }

    /**
     * The adapter receives the presenter, so events from list cells reach it.
     */
    private val screenAdapter by bind.stuff { ScreenAdapterV2(presenter) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_show_select_new_house, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
        // Ignores repeated clicks within 2 seconds of the last handled one
        createShowSelectNewHouse.createBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Only handled clicks update lastClickTime, so ignored clicks don't extend the
                // window; e.g. a click at 10,000 ms is handled, one at 11,500 is ignored (1,500 <
                // 2,000), and one at 12,100 is handled.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onSubmitClick()
            }
        })
    }

    override fun showData(data: List<Any>) {
        // The list and the create button appear together, so submitting is offered only while data
        // is shown.
        viewSwitcher.displayViews(
                createShowSelectNewHouse.recycler,
                createShowSelectNewHouse.createBtn
        )
        screenAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher.display(createShowSelectNewHouse.loader)
    }

    override fun showEmptyStub() {
        viewSwitcher.display(createShowSelectNewHouse.placeholder)
        createShowSelectNewHouse.placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(createShowSelectNewHouse.placeholder)
        // Network failures get the network-error content and all other errors the service-error
        // content; both receive the presenter.
        createShowSelectNewHouse.placeholder.fill(if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter))
    }

    override fun setTopBarSubtitle(subtitle: String) {
        createShowSelectNewHouse.topBar.setSubtitle(subtitle)
    }

    override fun fillAlert(ui: AlertUi) {
        createShowSelectNewHouse.alert.fill(ui)
    }

    private fun configureRecycler() {
        createShowSelectNewHouse.recycler.apply {
            adapter = screenAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            val context = requireContext()
            // Dividers are added only for the view types the adapter maps to RadioCellDelegate,
            // with spacing_h passed for both dimension arguments.
            addItemDecoration(CustomDividerItemDecoration(context, screenAdapter.getViewTypesByDelegateClass(RadioCellDelegate::class), R.dimen.spacing_h, R.dimen.spacing_h))
        }
    }

    private fun configureTopBar() {
        // Navigation taps go to presenter.onBackClick; the fragment does not dismiss itself here.
        createShowSelectNewHouse.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        /**
         * Stores the id under "TICKET_ID", the key ticketId reads, so the two strings must stay
         * identical.
         */
        fun newInstance(ticketId: Long): CreateShowSelectNewHouseFragment {
            return CreateShowSelectNewHouseFragment().apply {
                arguments = Bundle().apply { putLong("TICKET_ID", ticketId) }
            }
        }
    }
}
