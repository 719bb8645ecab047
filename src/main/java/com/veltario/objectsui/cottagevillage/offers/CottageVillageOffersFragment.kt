/*
 * Shows a cottage village's offers in a stylized dialog: segment tabs pick the offer type, and a
 * list, loader or placeholder shows the result. The village id read from the arguments is bound
 * into the dependency scope under the CottageVillageId name, and the presenter is taken from that
 * scope. The presenter sends its state back through the show methods, each of which first switches
 * the visible view with the ViewSwitcher. Tab clicks and list cells report to the same presenter.
 */
package com.veltario.objectsui.cottagevillage.offers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.OfferTypeSegments
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentCottageVillageOffersBinding
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData

import toothpick.config.Module

class CottageVillageOffersFragment : BaseMvpDialogFragment(), CottageVillageOffersView {

    /**
     * Throws NullPointerException when the arguments hold no "COTTAGE_ID", and a cast error when
     * the value is not a Long; newInstance writes exactly this key.
     */
    private val cottageVillageId: Long by lazy {
        (arguments?.get("COTTAGE_ID")
            ?: throw NullPointerException("No argument for key [COTTAGE_ID] in ${javaClass.simpleName}")) as Long
    }

    private val promoLayoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }
    private val cottageVillageOffers: FragmentCottageVillageOffersBinding by bind.stuff {
        // Built from requireView(), so it must not be touched before onCreateView has returned a
        // view.
        FragmentCottageVillageOffersBinding.bind(requireView())
    }
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            cottageVillageOffers.recycler,
            cottageVillageOffers.loader,
            cottageVillageOffers.placeholder
        )
    }
    /**
     * Hands the presenter to the adapter as its cell listener, so the presenter must already be
     * bound when configureRecycler first reads this.
     */
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter
        )
    }

    /**
     * Reading cottageVillageId here forces the argument lookup, so the arguments must be present
     * by the time the scope is built.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(CottageVillageId::class.java)
                .toInstance(PrimitiveWrapper(cottageVillageId))
        }
        installModules(module)
    }

    lateinit var presenter: CottageVillageOffersPresenter

    @ProvidePresenter
    fun providePresenter(): CottageVillageOffersPresenter {
        // Resolved from the scope, which includes the module that binds the village id above.
        return scope.getInstance(CottageVillageOffersPresenter::class.java)
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cottage_village_offers, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cottageVillageOffers.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        configureTabs()

        configureRecycler()
    }

    /**
     * Both data methods show the recycler before they change the adapter's items, so the list is
     * visible when the new elements arrive.
     */
    override fun showDataWithBind(elements: List<ScreenElement>) {
        with(cottageVillageOffers) {
            viewSwitcher.display(recycler)
        }
        screenAdapter.replaceItems(elements, true)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        with(cottageVillageOffers) {
            viewSwitcher.display(recycler)
        }
        screenAdapter.replaceWithoutBind(elements)
    }

    override fun showProgress() {
        with(cottageVillageOffers) {
            viewSwitcher.display(loader)
        }
    }

    /**
     * Network failures get the network-error placeholder and all other errors get the
     * service-error one; both receive the presenter.
     */
    override fun showError(error: Throwable) {
        val data = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        with(cottageVillageOffers) {
            viewSwitcher.displayViews(placeholder)
            placeholder.fill(data)
        }
    }

    override fun showEmpty() {
        with(cottageVillageOffers) {
            viewSwitcher.displayViews(placeholder)
            placeholder.fill(PlaceholderUiData.EmptyOffers)
        }
    }

    private fun configureRecycler() {
        with(cottageVillageOffers.recycler) {
            layoutManager = promoLayoutManager
            adapter = screenAdapter

            // Drops focus once per gesture, as soon as the user touches or scrolls the list
            setOnTouchListener(object : View.OnTouchListener{
                private var handled = false
                // The flag resets on ACTION_UP or ACTION_CANCEL, so the next gesture drops focus
                // again. Returning false leaves the event to the recycler, so scrolling and cell
                // clicks still work.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    when {
                        !handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                            dropFocus()
                            handled = true
                        }
                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }
    }

    /**
     * Lists every OfferTypeSegments value and preselects STOCK; a click passes only the segment id
     * to the presenter and ignores userInput.
     */
    private fun configureTabs() {
        with(cottageVillageOffers.offerType) {
            setItems(OfferTypeSegments.values().toList())
            setSelect(OfferTypeSegments.STOCK, isSelected = true)
            setOnSegmentClickListener { segment, userInput ->
                presenter.showCottageVillagePromotions(segment.id)
            }
        }
    }

    companion object {

        /**
         * This is the way to create the fragment: without the "COTTAGE_ID" argument, the first
         * read of cottageVillageId throws.
         */
        fun newInstance(cottageVillageId: Long) =
            CottageVillageOffersFragment().apply {
                arguments = Bundle().apply {
                    putLong("COTTAGE_ID", cottageVillageId)
                }
            }
    }
}
