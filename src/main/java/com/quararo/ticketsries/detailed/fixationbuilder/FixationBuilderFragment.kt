/*
 * Dialog fragment that hosts a list of screen elements plus a fix button for one ticket. The
 * ticket id comes from the arguments and is bound into the DI scope, and the presenter is then
 * resolved from that scope. The presenter drives the screen through FixationBuilderView, switching
 * between loader, placeholder and content. User actions flow back as onCloseClick and onFix.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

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
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentFixationBuilderBinding
import toothpick.config.Module

class FixationBuilderFragment : BaseMvpDialogFragment(), FixationBuilderView {

    @InjectPresenter lateinit var presenter: FixationBuilderPresenter

    private val fixationBuilder: FragmentFixationBuilderBinding by bind.stuff { FragmentFixationBuilderBinding.bind(requireView()) }
    /**
     * Groups the four views that showContent, showLoader and fillPlaceholder switch between.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(fixationBuilder.recycler, fixationBuilder.placeholder, fixationBuilder.loader, fixationBuilder.fixButton) }
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        // The presenter fills two argument positions of the adapter; all other positions are null.
        ScreenAdapterV2(null, presenter, null, null, null, null, null, null, null, null, null, null, null, null, null, presenter)
    }

    /**
     * Read on first use. If the key is absent it throws a NullPointerException naming the key and
     * class, so the fragment must be created through newInstance.
     */
    private val ticketId: Long by lazy { arguments?.get(TICKET_ID) as Long? ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}") }

    /**
     * ticketId is read while modules are installed, so the arguments must already be set before
     * injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(
                Module().apply {
                    // Wrapped and named by TicketId so the presenter can request this id apart
                    // from other Long bindings.
                    bind(PrimitiveWrapper::class.java)
                            .withName(TicketId::class.java)
                            .toInstance(PrimitiveWrapper(ticketId))
                }
        )
    }

    @ProvidePresenter
    fun providePresenter(): FixationBuilderPresenter = scope.getInstance(FixationBuilderPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fixation_builder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the click listeners, so the adapter exists before the
        // presenter can push content.
        configureRecycler()
        fixationBuilder.apply {
            topBar.setOnNavigationClickListener { presenter.onCloseClick() }
            fixButton.setOnClickListener(object : View.OnClickListener {
                // Holds the time of the last accepted click. Its start value of 0 lets the first
                // click through.
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // Debounce on monotonic elapsed time: after an accepted click at 10000 ms, a
                    // click at 11500 ms is ignored and one at 12100 ms calls onFix.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFix()
                }
            })
        }
    }

    override fun showContent(data: List<Any?>) {
        viewSwitcher.displayViews(
                fixationBuilder.recycler,
                fixationBuilder.fixButton
        )
        // Null entries are dropped before reaching the adapter, so the presenter may send optional
        // items as null.
        screenAdapter.replaceItems(data.filterNotNull())
    }

    override fun showLoader() {
        viewSwitcher.display(fixationBuilder.loader)
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(fixationBuilder.placeholder)
        fixationBuilder.placeholder.fill(ui)
    }

    override fun fillAlert(ui: AlertUi?) {
        // A null alert leaves whatever the alert view last showed unchanged.
        ui?.let(fixationBuilder.alert::fill)
    }

    override fun changeFixButtonEnabled(isEnabled: Boolean) {
        fixationBuilder.fixButton.isEnabled = isEnabled
    }

    private fun configureRecycler() {
        with(fixationBuilder.recycler) {
            adapter = screenAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Shows the list immediately; a later presenter call switches to loader, placeholder
            // or content.
            viewSwitcher.display(this)
        }
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * The only shown way to pass the ticket id that ticketId and the injector depend on.
         */
        fun newInstance(ticketId: Long) =
                FixationBuilderFragment().apply {
                    arguments = Bundle().apply {
                        putLong(TICKET_ID, ticketId)
                    }
                }
    }
}
