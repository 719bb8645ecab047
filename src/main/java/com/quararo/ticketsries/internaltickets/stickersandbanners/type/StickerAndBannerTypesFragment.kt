/*
 * Shows a dialog with a headline row above a radio list of types that the presenter sends through
 * showTaskType. The ticket and object ids travel in the arguments Bundle and are read lazily. They
 * are then bound into a Toothpick module under name qualifiers, so the presenter taken from the
 * scope can receive them. The recycler uses a wrapper adapter to put the headline above the type
 * rows, and back navigation in the top bar goes to the presenter.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentStickerAndBannerTypesBinding
import toothpick.config.Module

class StickerAndBannerTypesFragment : BaseMvpDialogFragment(),
    StickerAndBannerTypesView {

    companion object {
        /**
         * The keys written here must match the ones read by ticketId and objectId, or the lazy
         * reads throw.
         */
        fun newInstance(ticketId: Long, objectId: Long) =
            StickerAndBannerTypesFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("OBJECT_ID", objectId)
                }
            }
    }

    /**
     * Read on first access, such as when the injector module is built, and throws
     * NullPointerException if the argument is absent.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val objectId: Long by lazy {
        (arguments?.get("OBJECT_ID")
            ?: throw NullPointerException("No argument for key [OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }

    @InjectPresenter
    lateinit var presenter: StickerAndBannerTypesPresenter

    /**
     * Both ids share the PrimitiveWrapper type, so only the withName qualifiers tell TicketId and
     * EstateObjectId injections apart.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
        })
    }

    /**
     * Taking the presenter from scope means its dependencies, including the two named ids, come
     * from the module installed above.
     */
    @ProvidePresenter
    fun providePresenter(): StickerAndBannerTypesPresenter =
        scope.getInstance(StickerAndBannerTypesPresenter::class.java)

    /**
     * Uses requireView, so first access must come after onCreateView has returned the inflated
     * layout, as in onViewCreated.
     */
    private val stickersType by bind.stuff {
        FragmentStickerAndBannerTypesBinding.bind(requireView())
    }

    /**
     * Receives the presenter, so it must not be first touched before the presenter field has been
     * assigned.
     */
    private val stickerTypesAdapter by bind.stuff {
        ScreenAdapterV2(presenter)
    }

    /**
     * Wraps the type adapter so that a header view can be shown ahead of its rows.
     */
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, ScreenAdapterV2>(stickerTypesAdapter)
    }

    private val subtitleView by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Headline) {
            setBackgroundColor(ColorDesc.bgContainer)
            decorateTextFirst {
                setText(R.string.internal_ticket_type_select)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sticker_and_banner_types, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureRecycler()
        configureTopBar()
    }

    override fun showTaskType(tasks: List<RadioCellElement>) {
        stickerTypesAdapter.replaceItems(tasks, true, true)
    }

    private fun configureRecycler() {
        // Adds the subtitle as a header of the wrapper, so it sits above the radio rows that
        // showTaskType fills in later.
        wrapperAdapter.addHeader(subtitleView)
        stickersType.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapperAdapter
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    stickerTypesAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
    }

    private fun configureTopBar() {
        stickersType.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }
}
