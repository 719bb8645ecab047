/*
 * Shows the objects of a compilation that has not been sent yet, and lets the user either send it
 * or combine its objects. The newInstance arguments are read back through arg delegates. They are
 * passed into the DI module as named bindings and reach NotSendedCompilationPresenter, which the
 * fragment resolves from its scope. The presenter drives the screen through the view methods. Each
 * of these fills a view and tells the ViewSwitcher what to show among the list, button, progress
 * and placeholder, while button taps and back navigation return to the presenter.
 */
package com.mirarel.features.compilations.notsendedcompilation

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.IsSendShareCompilation
import com.quararo.ticketsries.SelectedObjectsType
import com.mirarel.R
import com.mirarel.databinding.FragmentNotSendedCompilationBinding
import com.mirarel.di.IsFromTicket
import com.mirarel.di.SelectionId
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

class NotSendedCompilationFragment : BaseMvpFragment(), NotSendedCompilationView {
    private val ticketId: Long by arg("TICKET_ID")
    private val selectionId: Long by arg("SELECTION_ID")
    private val title: String by arg("TITLE")
    private val isFromTicket: Boolean by arg("IS_FROM_TICKET") //Заявка или обычная подборка

    private val selectedObjectsType: ObjectTypeParcelable by arg("SELECTED_OBJECTS_TYPE")

    private val notSendedCompilationBinding
        by bind.stuff { FragmentNotSendedCompilationBinding.bind(requireView()) }

    /**
     * Named bindings let dependencies tell apart values of the same PrimitiveWrapper type, and
     * IsSendShareCompilation is fixed to false here. The values come from the argument bundle, so
     * the fragment must carry the keys written in newInstance before the injector reads them.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(SelectionId::class.java)
                    .toInstance(PrimitiveWrapper(selectionId))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromTicket::class.java)
                    .toInstance(PrimitiveWrapper(isFromTicket))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsSendShareCompilation::class.java)
                    .toInstance(PrimitiveWrapper(false))
                bind(ObjectTypeParcelable::class.java)
                    .withName(SelectedObjectsType::class.java)
                    .toInstance(selectedObjectsType)
            }
        )
    }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            notSendedCompilationBinding.list,
            notSendedCompilationBinding.doneButton,
            notSendedCompilationBinding.progress,
            notSendedCompilationBinding.placeholder
        )
    }
    private val objectListAdapter: EstateListAdapter by bind.stuff {
        EstateListAdapter(presenter, presenter, presenter, presenter)
    }
    @InjectPresenter
    lateinit var presenter: NotSendedCompilationPresenter

    /**
     * Resolving from the scope instead of constructing the presenter directly gives it the named
     * values bound in injector.
     */
    @ProvidePresenter
    fun providePresenter(): NotSendedCompilationPresenter =
        scope.getInstance(NotSendedCompilationPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()

        notSendedCompilationBinding.apply {
            topBar.apply {
                setTitle(this@NotSendedCompilationFragment.title)
                setOnNavigationClickListener { presenter.onBackPress() }
            }
            doneButton.setOnClickListener(object : View.OnClickListener {
                private val CLICK_TIMEOUT = 2_000L

                private var lastClickTime = 0L

                // A tap within CLICK_TIMEOUT ms of the last accepted tap is dropped, so the send
                // or combine action is not fired twice. For example, after a tap accepted at
                // 10_000 ms, a tap at 11_500 ms gives 1_500 < 2_000 and returns.
                override fun onClick(v: View) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastClickTime < CLICK_TIMEOUT) {
                        return
                    }

                    lastClickTime = SystemClock.elapsedRealtime()

                    // Ticket compilations are sent and ordinary ones have their objects combined,
                    // using the same flag that picks the button label in showData.
                    if (isFromTicket)
                        presenter.onSendCompilationClick()
                    else
                        presenter.combineObjects()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_not_sended_compilation, container, false)

    override fun showData(data: List<EstateObjectPreviewRies>) = notSendedCompilationBinding.run {
        objectListAdapter.replaceItems(data)
        // For a ticket the label is a fixed send text. Otherwise data.size both selects the plural
        // form and fills the number, so 3 objects gives the form for 3 with 3 inserted.
        val sendBtnText =
            if (isFromTicket)
                resources.getString(R.string.shared_send)
            else    //Обычная подборка
                resources.getQuantityString(
                    R.plurals.plural_add_x_objects,
                    data.size, data.size
                )
        doneButton.setText(sendBtnText)
        // List and button are displayed together, whereas the loader, error and not-found states
        // each pass a single view.
        viewSwitcher.displayViews(list, doneButton)
    }

    override fun showError(error: Throwable) = notSendedCompilationBinding.placeholder.run {
        val data =
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(
                presenter
            )
        fill(data)
        viewSwitcher.display(this)
    }

    override fun showLoader() = viewSwitcher.display(notSendedCompilationBinding.progress)

    override fun fillAlert(ui: AlertUi) = notSendedCompilationBinding.alert.fill(ui)

    /**
     * Shows a fixed deleted-objects placeholder and, unlike showError, attaches no presenter to
     * it.
     */
    override fun showNotFoundObjects() = notSendedCompilationBinding.placeholder.run {
        fill(
            PlaceholderUi(
                titleRes = R.string.shared_objects_deleted,
                textRes = R.string.selection_you_deleted_objects_unsent_selection,
                imageRes = R.drawable.fashion_search_save
            )
        )
        viewSwitcher.display(this)
    }

    private fun configureRecycler() {
        notSendedCompilationBinding.list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = objectListAdapter
            // derivedViewTypes from the adapter tells the decoration which item types to space.
            // All edges use spacing_m except the bottom, which uses spacing_h like the gaps
            // between items.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = objectListAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_h,
                    edgeLeft = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_h
                )
            )
        }
    }

    companion object {
        fun newInstance(
            ticketId: Long,
            selectionId: Long,
            title: String,
            isFromTicket: Boolean,
            selectedObjectsType: ObjectTypeParcelable
        ): NotSendedCompilationFragment =
            NotSendedCompilationFragment().apply {
                // These keys must match the arg delegates at the top of the class, or a delegate
                // finds no value for its key.
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("SELECTION_ID", selectionId)
                    putString("TITLE", title)
                    putBoolean("IS_FROM_TICKET", isFromTicket)
                    putParcelable("SELECTED_OBJECTS_TYPE", selectedObjectsType)
                }
            }
    }
}
