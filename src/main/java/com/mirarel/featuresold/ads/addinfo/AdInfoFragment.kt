/*
 * Shows the details of one ad in a styled dialog whose content is driven by an MVP presenter
 * through the AdInfoView callbacks. newInstance stores four ids in the arguments bundle. The
 * delegates read them back, and the injector binds them into the Toothpick scope, from which
 * providePresenter obtains the presenter. The presenter then calls showLoader, showData,
 * showPhotos or showError, and ViewSwitcher keeps one of the content, loader and placeholder views
 * on screen. Taps on cells, the top bar and the menu sheet are forwarded back to the presenter.
 */
package com.mirarel.featuresold.ads.addinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.ads.AdInfoUi
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.TypeAd
import com.veltario.objectsui.di.UploadedId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnDebouncingClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentAdInfoOldBinding

class AdInfoFragment : BaseMvpDialogFragment(), AdInfoView {
    @ProvidePresenter
    fun providePresenter(): AdInfoPresenter = scope.getInstance(AdInfoPresenter::class.java)

    @InjectPresenter
    lateinit var presenter: AdInfoPresenter

    companion object {
        private const val OBJECT_ID = "OBJECT_ID"
        private const val UPLEXR_OBJECT_ID = "UPLEXR_OBJECT_ID"
        private const val TYPE = "TYPE"
        private const val UPLOADED_ID = "UPLOADED_ID"

        /**
         * The bundle keys written here must match the ones read by the arg delegates below, or the
         * presenter scope receives the wrong ids.
         */
        fun newInstance(objectId: Long, uplexrId: Long, type: Int, uploadedId: Long): AdInfoFragment =
            AdInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong(OBJECT_ID, objectId)
                    putLong(UPLEXR_OBJECT_ID, uplexrId)
                    putInt(TYPE, type)
                    putLong(UPLOADED_ID, uploadedId)
                }
            }

    }

    /**
     * adsId comes from the UPLEXR_OBJECT_ID key, which holds the uplexrId argument of newInstance
     * rather than objectId.
     */
    private val adsId by arg<Long>(UPLEXR_OBJECT_ID)

    private val type by arg<Int>(TYPE)

    private val objectId by arg<Long>(OBJECT_ID)

    private val uploadedId by arg<Long>(UPLOADED_ID)

    /**
     * The binding is built on first access from requireView(), so it can only be touched once
     * onCreateView has returned the inflated layout.
     */
    private val adInfo by bind.stuff { FragmentAdInfoOldBinding.bind(requireView()) }

    /**
     * display(x) leaves x as the visible one of these three views, so exactly one of content,
     * loader or placeholder shows at a time.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(adInfo.content, adInfo.loader, adInfo.placeholder)
    }

    // Provides the fragment arguments to the presenter's scope
    override val injector: ToothpickInjector = ToothpickInjector {
        // All four values share the PrimitiveWrapper type, so each one needs its own qualifier
        // name for the presenter to ask for a specific id without the bindings clashing.
        installModules(toothpick.config.Module().apply {
            bind(PrimitiveWrapper::class.java).withName(AdsId::class.java).toInstance(PrimitiveWrapper(adsId))
            bind(PrimitiveWrapper::class.java).withName(TypeAd::class.java).toInstance(PrimitiveWrapper(type))
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
            bind(PrimitiveWrapper::class.java).withName(UploadedId::class.java).toInstance(PrimitiveWrapper(uploadedId))
        })
    }

    /**
     * Passing the presenter as the slider listener sends photo slider events straight to it.
     */
    private val photosAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            squareBoxPhotoSliderListener = presenter
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ad_info_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A LinearLayoutManager defaults to vertical, so the photo elements are stacked one per
        // row.
        adInfo.photosRecycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = photosAdapter
        }
    }

    /**
     * Each helper sets both the visible and the hidden state of its views, so calling this again
     * with new data replaces what the previous call showed.
     */
    override fun showData(data: AdInfoUi) {
        viewSwitcher.display(adInfo.content)
        adInfo.topBar.setSubtitle(data.subtitle)

        // The overflow icon is only added here, and its tap opens the sheet via
        // presenter.onMenuClick.
        if (data.needShowMenu) configureTopBarMenu()
        data.setIntegrationError()
        adInfo.date.decorateTextSecond { setText(data.datePlacement) }
        data.setAdditionalInfo()
        adInfo.description.setContent(data.descriptionText)
        adInfo.price.decorateTextSecond { setText(data.totalPrice) }
        data.setLink()
    }

    override fun showPhotos(photos: List<SquareBoxPhotoSliderElement>) {
        // With an empty list, the divider and the no-photos text are shown and the recycler is
        // hidden. A non-empty list flips all three.
        adInfo.divider.setGone(photos.isNotEmpty())
        adInfo.noPhotosText.setGone(photos.isNotEmpty())
        adInfo.photosRecycler.setGone(photos.isEmpty())
        photosAdapter.replaceItems(photos)
    }

    override fun showLoader() = viewSwitcher.display(adInfo.loader)

    /**
     * Network failures get the network placeholder and all other throwables get the service one,
     * both with the presenter as listener.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(adInfo.placeholder)
        adInfo.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun fillAlert(ui: AlertUi) = adInfo.alert.fill(ui)

    override fun tryToOpenLink(link: String) = requireContext().tryOpenUrlLink(link)

    /**
     * The result index maps 0 to edit and any other index to cancelling the submission, matching
     * the order of the two items.
     */
    override fun showMenuSheet() {
        showSingleCellSelectSheet(
            R.string.shared_actions,
            listOf(
                SheetSelectorParamsItem(textRes = R.string.shared_edit, leftIcon = R.drawable.ic_edit, leftIconColor = ColorDesc.iconNormal),
                SheetSelectorParamsItem(
                    textRes = R.string.estate_cancel_submission,
                    textColor = ColorDesc.systemError,
                    leftIcon = R.drawable.ic_cancel,
                    leftIconColor = ColorDesc.systemError
                )
            )
        ) { index ->
            if (index == 0) {
                presenter.onEditAdClick()
            } else {
                presenter.onCancelAdClick()
            }
        }
    }

    /**
     * The fragment's root view is handed to the presenter, which shows the snackbar itself.
     */
    override fun showSnackbar(textRes: Int) = presenter.showSnackBar(requireView(), textRes)

    private fun configureTopBarMenu() {
        adInfo.topBar.setItems(TopBarItem.Icon(R.drawable.ic_more_vert, ColorDesc.iconTool) { presenter.onMenuClick() })
    }

    /**
     * The cell is hidden when the link is null or empty, and the click re-checks for null before
     * handing the link to the presenter.
     */
    private fun AdInfoUi.setLink(): CellViewV2 = adInfo.showOnSite.apply {
        setGone(uploadLink.isNullOrEmpty())
        setOnDebouncingClickListener {
            uploadLink?.let {
                presenter.onSiteClick(it)
            }
        }
    }

    /**
     * The banner shows only when integrationError is present. Its type becomes the title, its
     * message the text, and it gets a red error icon.
     */
    private fun AdInfoUi.setIntegrationError() {
        adInfo.errorBanner.let {
            val error = integrationError
            if (error != null) {
                it.setVisible()
                it.setTitle(error.typeError)
                it.setText(error.messageError)
                it.decorateAvatar {
                    setDrawable(R.drawable.ic_error_outline, ColorDesc.systemError)
                    setVisible(true)
                }
            }
            else it.setGone()
        }
    }

    /**
     * On the user's own ad, the status cell shows only if premium is available, with a divider
     * only when an auction exists. The auction cell hides only when there is no auction and no
     * auction text; for example, auction unavailable with auctionInfo "x" still shows it. On
     * others' ads both cells hide.
     */
    private fun AdInfoUi.setAdditionalInfo() {
        if (isMyAd) {
            adInfo.additionalStatus.setGone(!isPremiumAvailable)
            adInfo.additionalStatus.setDividerEnabled(isAuctionAvailable)
            adInfo.additionalStatus.setValue(additionalInfo, true)
            adInfo.auction.setGone(!isAuctionAvailable && auctionInfo.isNullOrEmpty())
            adInfo.auction.setValue(auctionInfo, true)
        }
        else {
            adInfo.additionalStatus.setGone()
            adInfo.auction.setGone()
        }
    }

    /**
     * The listeners are reassigned on every resume, so each view keeps exactly one current
     * handler.
     */
    override fun onResume() {
        super.onResume()
        adInfo.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        adInfo.additionalStatus.setOnDebouncingClickListener { presenter.onAdditionalStatusClick() }
        adInfo.auction.setOnDebouncingClickListener { presenter.onAuctionClick() }
    }
}
