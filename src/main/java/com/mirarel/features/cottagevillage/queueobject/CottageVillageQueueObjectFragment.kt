/*
 * Shows one cottage village queue item. The item id from the fragment arguments is bound into the
 * injection scope, and the presenter is taken from that same scope. The presenter then drives the
 * screen through the view callbacks. A ViewSwitcher moves between the scrolling content and a
 * container that holds either the loader or the error placeholder. Once data arrives, the photo
 * app bar, the characteristics and description block and the village card are filled, and their
 * clicks go back to the presenter.
 */
package com.mirarel.features.cottagevillage.queueobject

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.MiniPhoto
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObjectUi
import com.core.models.space.data.cottagevillage.queue.queueobject.getAddressDetail
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.databinding.FragmentCottageVillageQueueObjectBinding
import com.veltario.objectsui.di.CottageVillageQueueItemId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setIsScrollAllowed
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R

import toothpick.config.Module

class CottageVillageQueueObjectFragment : BaseMvpFragment(), CottageVillageQueueObjectView {

    companion object {
        private const val COTTAGE_VILLAGE_QUEUE_ITEM_ID = "COTTAGE_VILLAGE_QUEUE_ITEM_ID"

        /**
         * Stores the id under the key that getQueueItemId reads later, when the injector module is
         * installed.
         */
        fun newInstance(cottageVillageQueueItemId: Long): CottageVillageQueueObjectFragment {
            return CottageVillageQueueObjectFragment().apply {
                arguments = Bundle().apply {
                    putLong(COTTAGE_VILLAGE_QUEUE_ITEM_ID, cottageVillageQueueItemId)
                }
            }
        }
    }

    /**
     * The id is read from arguments while the module is built. A fragment created without
     * newInstance throws the NullPointerException from getQueueItemId at that point.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            val queueItemId = PrimitiveWrapper(getQueueItemId())
            // The named binding lets this wrapper be resolved by the CottageVillageQueueItemId
            // name, separately from any other PrimitiveWrapper binding in the scope.
            bind(PrimitiveWrapper::class.java).withName(CottageVillageQueueItemId::class.java).toInstance(queueItemId)
        })
    }

    @InjectPresenter
    lateinit var presenter: CottageVillageQueueObjectPresenter

    /**
     * Built from requireView, so it is usable only after onCreateView has returned the inflated
     * layout.
     */
    private val queueItem by bind.stuff { FragmentCottageVillageQueueObjectBinding.bind(requireView()) }

    /**
     * Each view callback below passes to displayViews the views it wants shown: for example,
     * nonDataContainer plus loader while loading, or scroll alone once data is present.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(queueItem.scroll, queueItem.nonDataContainer, queueItem.loader, queueItem.placeholder)
    }

    /**
     * Taken from the fragment scope, so the presenter's dependencies can include the queue item id
     * bound by the injector.
     */
    @ProvidePresenter
    fun providePresenter(): CottageVillageQueueObjectPresenter =
        scope.getInstance(CottageVillageQueueObjectPresenter::class.java)

    /**
     * Throws when the arguments or the key are missing. The stored value must be a Long, or the
     * cast fails.
     */
    private fun getQueueItemId() =
        (arguments?.get(COTTAGE_VILLAGE_QUEUE_ITEM_ID) ?: throw NullPointerException("No argument for key [$COTTAGE_VILLAGE_QUEUE_ITEM_ID] in ${javaClass.simpleName}")) as Long

    override fun showLoader() {
        viewSwitcher.displayViews(queueItem.nonDataContainer, queueItem.loader)
    }

    override fun fillErrorPlaceholder(uiData: PlaceholderUiData) {
        viewSwitcher.displayViews(queueItem.nonDataContainer, queueItem.placeholder)
        queueItem.placeholder.fill(uiData)
    }

    override fun showCottageVillageQueueObject(queueUi: CottageVillageQueueObjectUi) {
        viewSwitcher.displayViews(queueItem.scroll)
        // Scrolling is switched on only here, once real content is displayed.
        queueItem.scroll.setIsScrollAllowed(true)
        setupPhotosAppBar(queueUi)
        setupCottageVillageInfo(queueUi)
    }

    private fun setupCottageVillageInfo(queueUi: CottageVillageQueueObjectUi) {
        showDescription(queueUi)

        with(queueItem.cardCottageVillage) {
            decorateTextFirst {
                setText(queueUi.getAddressDetail(resources))
            }

            decorateTextSecond {
                setText(queueUi.cottageSettlementName)
            }

            // Ignores repeated taps within two seconds
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Worked example: taps at 10000 ms and 11500 ms are 1500 ms apart, so the
                    // second is ignored. A tap at 12100 ms is 2100 ms after the last accepted one
                    // and is handled.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    // The time is updated only for accepted taps, so ignored taps do not extend
                    // the two-second window.
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onShowCottageVillageCard(queueUi.cottageSettlementId)
                }
            })
        }

        // The price is written into the first text slot of the cottageVillageName view.
        queueItem.cottageVillageName.decorateTextFirst {
            setText(queueUi.price)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cottage_village_queue_object, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Status bar visibility is switched off while the fragment is started and switched back on
        // in onStop.
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    private fun setupViews() {
        with(queueItem) {
            bottomSpace.layoutParams.height = resources.getDimensionPixelSize(R.dimen.spacing_h)
        }

        setupStubTopBar()
    }

    private fun setupStubTopBar() {
        with(queueItem) {
            stubTopBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }

            // A top margin equal to the status bar height keeps the stub top bar out from under
            // the status bar area.
            val heightStatusBar = StatusBarController.getHeight()
            stubTopBar.applyMarginsByValue(top = heightStatusBar)
            val appBarLayout = photosAppBarLayout

            appBarLayout.setOnPhotoClickListener {
                // Hands the presenter the clicked item together with the app bar's whole photo
                // list.
                presenter.onPhotoClick(it, appBarLayout.photos)
            }

            appBarLayout.setOnBackClickListener {
                presenter.onBackClick()
            }
        }
    }

    private fun showDescription(ui: CottageVillageQueueObjectUi) {
        with(queueItem) {
            // The whole block is hidden only when both parts are empty. Otherwise each part is
            // hidden on its own below.
            if (ui.objectCharacteristics.isEmpty() && ui.description.isNullOrEmpty()) {
                objectCharacteristicsLayout.setGone()
                return
            }

            // The divider appears only when both characteristics and description are present.
            characteristicsDivider.setVisible(
                ui.objectCharacteristics.isNotEmpty() &&
                        ui.description.isNotNullOrEmpty()
            )

            val characteristics = ui.objectCharacteristics.takeIf { it.isNotEmpty() }

            // forEach returns Unit, never null, so the elvis branch runs only when takeIf yielded
            // null, that is, when the list is empty. addItem appends rows to the table.
            characteristics?.forEach { (characteristic, value) ->
                objectCharacteristicsTable.addItem(characteristic, value)
            } ?: objectCharacteristicsTable.setGone()

            // The run block returns Unit, so setGone runs only when takeIf rejected a null or
            // empty description.
            ui.description.takeIf { it.isNotNullOrEmpty() }?.run {
                objectDescription.text = this
            } ?: objectDescription.setGone()

            objectDescription.setOnContentClickListener { presenter.expandDescription() }
        }
    }

    private fun setupPhotosAppBar(queueUi: CottageVillageQueueObjectUi) =
        queueItem.photosAppBarLayout.apply {
            setTopBarTitle(queueUi.type)
            // Each url is requested at AUTO size, and only the first photo gets true as its third
            // MiniPhoto argument.
            setPhotos(queueUi.photos.mapIndexed { i, url ->
                MiniPhoto(null, url.forSize(VeltarioImage.Size.AUTO), i == 0)
            })
        }
}
