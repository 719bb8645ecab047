/*
 * Shows a dialog with a list from which a delineation layout is created for one ticket. The ticket
 * id travels from the fragment arguments into a Toothpick module, and the presenter is built from
 * that scope. The presenter then drives the screen through showLoader, showPlaceholder, showData
 * and fillAlert, which switch the visible views with a ViewSwitcher. Close and create clicks are
 * passed back to the presenter, which is also handed to the list adapter.
 */
package com.mirarel.features.estate.layouts.delineationlayout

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
import com.mirarel.databinding.FragmentCreateDelineationLayoutBinding
import com.mirarel.di.TicketId
import toothpick.config.Module

/**
 * Диалог создания разметки планировки
 */
class CreateDelineationLayoutFragment : BaseMvpDialogFragment(), CreateDelineationLayoutView {

    companion object {
        const val TICKET_ID = "TICKET_ID"

        /**
         * The id is stored under TICKET_ID, which is the only place the lazy ticketId reads it
         * from.
         */
        fun newInstance(
            ticketId: Long
        ): CreateDelineationLayoutFragment {
            val fragment = CreateDelineationLayoutFragment()
            fragment.arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
            }
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: CreateDelineationLayoutPresenter

    @ProvidePresenter
    fun providePresenter(): CreateDelineationLayoutPresenter {
        // Resolved from scope, where the injector's module binds the ticket id under the TicketId
        // name.
        return scope.getInstance(CreateDelineationLayoutPresenter::class.java)
    }

    private val delineationLayout by bind.stuff { FragmentCreateDelineationLayoutBinding.bind(requireView()) }

    private val servicesListAdapter by bind.stuff { ScreenAdapterV2(presenter) }

    /**
     * A missing argument throws with the key and class name in the message, and a value of another
     * type fails the cast to Long.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Building this module reads ticketId, so the arguments must already be set when injection
     * runs.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    /**
     * showData passes content and the create button together, while the loader and placeholder
     * states pass a single view.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            delineationLayout.loader,
            delineationLayout.content,
            delineationLayout.placeholder,
            delineationLayout.createButton
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_delineation_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(delineationLayout) {

            topBar.setOnNavigationClickListener {
                presenter.onCloseClick()
            }

            // Повторные нажатия в течение 2 секунд игнорируются
            createButton.setOnClickListener(object : View.OnClickListener {
                // This starts at 0, so the first click passes once the device has been up for at
                // least 2 seconds.
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // For example, a click at 10000 ms is accepted and stored. A click at 11500
                    // gives 1500 < 2000 and is dropped, and a click at 12100 is accepted. Dropped
                    // clicks do not move lastClickTime.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateClick()
                }
            })
        }
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(delineationLayout.loader)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        delineationLayout.placeholder.apply {
            // The placeholder is made visible first and then filled with the presenter's data.
            viewSwitcher.display(this)
            fill(uiData)
        }
    }

    override fun showData(data: List<Any>) {
        // The create button is shown only together with loaded content.
        viewSwitcher.displayViews(delineationLayout.content, delineationLayout.createButton)
        servicesListAdapter.replaceItems(data)
    }

    override fun fillAlert(ui: AlertUi) {
        delineationLayout.alert.fill(ui)
    }

    private fun configureRecycler() {
        delineationLayout.content.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = servicesListAdapter
            // Dividers are drawn for the view types that the adapter maps to RadioCellDelegate,
            // using the spacing_h dimension.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    servicesListAdapter.getViewTypesByDelegateClass(RadioCellDelegate::class),
                    R.dimen.spacing_h
                )
            )
        }
    }
}
