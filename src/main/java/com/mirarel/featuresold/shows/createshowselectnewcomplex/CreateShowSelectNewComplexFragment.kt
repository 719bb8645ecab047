/*
 * Shows a dialog where the user picks a new complex for the ticket whose id is passed in by
 * newInstance. The id is read lazily from the arguments and bound into the injector module under
 * the TicketId name, so the presenter taken from the scope can receive it. The presenter then
 * drives the screen through the view methods: it switches between loader, content and placeholder,
 * fills the alert and toggles the submit button. List items and placeholders report back to the
 * same presenter.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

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
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateShowSelectNewComplexOldBinding
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import toothpick.config.Module

class CreateShowSelectNewComplexFragment : BaseMvpDialogFragment(), CreateShowSelectNewComplexView {

    @InjectPresenter
    lateinit var presenter: CreateShowSelectNewComplexPresenter

    /**
     * Reading the argument throws a NullPointerException naming this class if "TICKET_ID" is
     * absent. This happens when the fragment is built without newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val createShowSelectNewComplex by bind.stuff { FragmentCreateShowSelectNewComplexOldBinding.bind(requireView()) }

    /**
     * Evaluating ticketId here forces the lazy argument read when the module is installed, so the
     * arguments must already be set by then.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * These are the three views that showData, showLoader and showError switch between.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            createShowSelectNewComplex.content,
            createShowSelectNewComplex.loader,
            createShowSelectNewComplex.placeholder
        )
    }

    /**
     * The presenter is the adapter's newComplexListener, so item interactions go straight to it.
     */
    private val adapterList by bind.stuff { EstateListAdapter(newComplexListener = presenter) }

    /**
     * The presenter comes from the scope rather than a constructor, so its dependencies, including
     * the TicketId binding installed above, are resolved there.
     */
    @ProvidePresenter
    fun providePresenter(): CreateShowSelectNewComplexPresenter =
        scope.getInstance(CreateShowSelectNewComplexPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_show_select_new_complex_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureTopBar()

        configureRecycler()

        createShowSelectNewComplex.submitButton.apply {

            // The button starts disabled and stays so until the presenter calls
            // changeButtonEnabled(true).
            isEnabled = false

            setOnClickListener(object : View.OnClickListener {
                // The time that the click was previously performed.
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {

                    // Make sure that the time between the two consecutive clicks is at least 2 seconds.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    // Only accepted clicks update the timestamp. For example, with clicks at 0,
                    // 1500 and 2100 ms, the 1500 click is dropped and the 2100 click passes,
                    // because 2100 minus 0 is at least 2000.
                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onSubmitClick()
                }
            })
        }
    }

    override fun showData(data: List<NewComplexPreviewUi>) {
        viewSwitcher.display(createShowSelectNewComplex.content)
        adapterList.replaceItems(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(createShowSelectNewComplex.loader)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(createShowSelectNewComplex.placeholder)

        // Network failures get the network placeholder and every other error gets the service one.
        // Both receive the presenter, so placeholder actions go back to it.
        val placeholder = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }

        createShowSelectNewComplex.placeholder.fill(placeholder)
    }

    override fun fillAlert(ui: AlertUi) {
        createShowSelectNewComplex.alert.fill(ui)
    }

    override fun changeButtonEnabled(enabled: Boolean) {
        createShowSelectNewComplex.submitButton.isEnabled = enabled
    }

    private fun configureRecycler() {
        createShowSelectNewComplex.recycler.apply {
            adapter = adapterList
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Items get spacing_empty between them and spacing_m on the left and right edges. This
            // applies to the view types the adapter reports.
            addItemDecoration(SpacingItemDecoration(
                context = requireContext(),
                viewTypes = adapterList.derivedViewTypes,
                spacing = R.dimen.spacing_empty,
                edgeLeft = R.dimen.spacing_m,
                edgeRight = R.dimen.spacing_m
            ))
        }
    }

    private fun configureTopBar() {
        createShowSelectNewComplex.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            // The ticket id is formatted into the subtitle string.
            setSubtitle(getString(R.string.shared_buying_complexes_with_param, ticketId))
        }
    }

    companion object {
        /**
         * This is the way to supply the ticket id. It is stored as a Long under the same key that
         * the ticketId delegate reads and casts.
         */
        fun newInstance(ticketId: Long): CreateShowSelectNewComplexFragment =
            CreateShowSelectNewComplexFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                }
            }
    }
}
