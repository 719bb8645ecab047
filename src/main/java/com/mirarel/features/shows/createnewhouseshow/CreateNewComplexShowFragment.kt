/*
 * Shows a stylized dialog for creating a show tied to one ticket, and keeps all selection logic in
 * CreateNewComplexShowPresenter. The ticket id arrives in the fragment arguments set by
 * newInstance and is bound into the Toothpick module under the TicketId name. The presenter is
 * taken from the scope and drives the screen through the view callbacks: top bar subtitle, complex
 * and house values, house field visibility, errors and the alert. Taps on the top bar, the create
 * button, both select cells and their clear icons are passed back to the presenter.
 */
package com.mirarel.features.shows.createnewhouseshow

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateNewComplexShowBinding
import com.mirarel.di.TicketId
import toothpick.config.Module

class CreateNewComplexShowFragment : BaseMvpDialogFragment(), CreateNewComplexShowView {

    /**
     * Built from requireView(), which throws until onCreateView has returned a view, so the
     * binding can only be used from onViewCreated onward.
     */
    private val createNewComplexShow: FragmentCreateNewComplexShowBinding by bind.stuff {
        FragmentCreateNewComplexShowBinding.bind(requireView())
    }

    @InjectPresenter
    lateinit var presenter: CreateNewComplexShowPresenter

    /**
     * Moxy calls this to create the presenter, and it is resolved from scope rather than
     * constructed directly.
     */
    @ProvidePresenter
    fun providePresenter(): CreateNewComplexShowPresenter = scope.getInstance(
        CreateNewComplexShowPresenter::class.java
    )

    /**
     * Read once, on first access. It throws NullPointerException when the arguments or the key are
     * missing, so the fragment must be created through newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Reading ticketId here forces the argument lookup while the module is being
                // installed, so a missing argument fails at that point.
                val ticketIdWrapper = PrimitiveWrapper(ticketId)
                // Consumers get the id by asking for PrimitiveWrapper qualified by TicketId; an
                // unnamed PrimitiveWrapper binding would not match.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(ticketIdWrapper)
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_new_complex_show, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        // The ticket type text and the id are formatted into one string, with the id passed as
        // text, for example 42 becomes "42".
        val subtitle = resources.getString(
            R.string.compilations_subtitle,
            getString(ticketTypeRes),
            ticketId.toString()
        )
        createNewComplexShow.topBar.setSubtitle(subtitle)
    }

    override fun setNewComplexName(name: String?, hideCleaningIcon: Boolean) {
        createNewComplexShow.newComplexSelect.setValue(name, hideCleaningIcon)
    }

    override fun setNewHouseName(name: String?, hideCleaningIcon: Boolean) {
        createNewComplexShow.newHouseSelect.setValue(name, hideCleaningIcon)
    }

    /**
     * The view keeps no selection state; every user action is forwarded to the presenter.
     */
    private fun setListeners() = with(createNewComplexShow) {
        topBar.setOnNavigationClickListener {
            presenter.onBack()
        }

        // Clicks repeated within 2 seconds are ignored
        createButton.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the throttle applies per control and not
            // across controls.
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                // Example: a click accepted at 10000 ms blocks a click at 11500 (difference 1500)
                // but accepts one at 12000, because 2000 is not below 2000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateButtonClick()
            }
        })

        newComplexSelect.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onNewComplexClick()
            }
        })

        newHouseSelect.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onNewHouseClick()
            }
        })

        // The clear icons are not throttled, unlike the cell clicks.
        newComplexSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.clearNewComplexSelect() }
        }

        newHouseSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.clearNewHouseSelect() }
        }
    }

    override fun setNewHouseFieldVisibility(isVisible: Boolean) {
        // Showing the house field resets it to an empty value with the clear icon hidden, so a
        // stale house is not shown. The divider under the complex cell is on only while the house
        // cell sits below it.
        if (isVisible) {
            createNewComplexShow.newHouseSelect.setValue(null, true)
            createNewComplexShow.newHouseSelect.setVisible(true)
            createNewComplexShow.newComplexSelect.setDividerEnabled(true)
        } else {
            createNewComplexShow.newHouseSelect.setGone()
            createNewComplexShow.newComplexSelect.setDividerEnabled(false)
        }
    }

    override fun showNewComplexNotSelectedError() {
        createNewComplexShow.newComplexSelect.showError()
    }

    override fun showNewHouseNotSelectedError() {
        createNewComplexShow.newHouseSelect.showError()
    }

    override fun fillAlert(ui: AlertUi) {
        createNewComplexShow.alert.fill(ui)
    }

    companion object {
        /**
         * This is the only place that stores TICKET_ID in the arguments.
         */
        fun newInstance(ticketId: Long): CreateNewComplexShowFragment = CreateNewComplexShowFragment()
            .apply {
                arguments = Bundle().apply { putLong(TICKET_ID, ticketId) }
            }

        private const val TICKET_ID = "TICKET_ID"
    }
}
