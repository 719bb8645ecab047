/*
 * Shows the details of one advert in a stylized dialog, driven by an AdInfoPresenter that calls
 * back into the AdInfoView methods here. newInstance puts the advert id, ticket id and type into
 * the arguments; the injector binds those three values as named PrimitiveWrapper instances, and
 * the presenter is taken from the same scope. The presenter switches between loader, content and
 * error placeholder, then fills the content through showData and showPhotos, whose private helpers
 * set each row. User actions go back to the presenter, most of them through click listeners that
 * drop repeat clicks within two seconds. Type 0 enables the date, premium-status and auction rows;
 * other types hide or disable them.
 */
package com.mirarel.features.ads.addinfo

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.ads.AdvertUi
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.di.TypeAd
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentAdInfoBinding
import com.mirarel.di.AdId
import com.mirarel.di.TicketId

import toothpick.config.Module

class AdInfoFragment : BaseMvpDialogFragment(), AdInfoView {

    @InjectPresenter
    lateinit var presenter: AdInfoPresenter

    @ProvidePresenter
    fun providePresenter(): AdInfoPresenter = scope.getInstance(AdInfoPresenter::class.java)

    /**
     * Read lazily on first access, so the arguments set by newInstance must already be present; a
     * missing key throws a NullPointerException naming the key, and a value of another type fails
     * the cast.
     */
    private val adId: Long by lazy {
        (arguments?.get(AdIdKey)
            ?: throw NullPointerException("No argument for key [$AdIdKey] in ${javaClass.simpleName}")) as Long
    }

    private val ticketId: Long by lazy {
        (arguments?.get(TicketIdKey)
            ?: throw NullPointerException("No argument for key [$TicketIdKey] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Compared with 0 in configureDate, setPremiumStatus and setAuction to decide which rows are
     * active.
     */
    private val type: Int by lazy {
        (arguments?.get(TypeAdKey)
            ?: throw NullPointerException("No argument for key [$TypeAdKey] in ${javaClass.simpleName}")) as Int
    }

    /**
     * Building this module reads adId, ticketId and type, which triggers their lazy argument
     * reads; each value is bound under its own qualifier so the presenter can receive all three
     * separately.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(AdId::class.java)
                    .toInstance(PrimitiveWrapper(adId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TypeAd::class.java)
                    .toInstance(PrimitiveWrapper(type))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    /**
     * The presenter receives the photo slider's events, so it must be injected before this adapter
     * is first created.
     */
    private val photosAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(squareBoxPhotoSliderListener = presenter)
    }

    /**
     * Bound to requireView(), so it can only be used after onCreateView has returned the view;
     * earlier access throws.
     */
    private val adInfo: FragmentAdInfoBinding by bind.stuff {
        FragmentAdInfoBinding.bind(requireView())
    }
    /**
     * display() shows one of the three views: content, loader or placeholder.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(adInfo.content, adInfo.loader, adInfo.placeholder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adInfo.apply {
            // Each listener keeps its own timestamp. Example: an accepted click at 10000 ms makes
            // a click at 11500 ms (1500 < 2000) ignored, while one at 12100 ms goes through.
            // Ignored clicks leave the timestamp unchanged, so the window always counts from the
            // last accepted click.
            additionalStatus.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using threshold of 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAdditionalStatusClick()
                }
            })
            // Same two-second guard with a separate timestamp, so an auction click is not blocked
            // by a recent additional-status click.
            auction.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using threshold of 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAuctionClick()
                }
            })
            photosRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = photosAdapter
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ad_info, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume and forwarded to presenter.onBackClick().
        adInfo.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    /**
     * The content view is shown first, then each section is filled from the same AdvertUi.
     */
    override fun showData(data: AdvertUi) {
        adInfo.apply {
            viewSwitcher.display(content)
            topBar.setSubtitle(data.subtitle)
            if (data.needShowMenu) configureTopBarMenu()
            setIntegrationError(data)
            configureDate(data.datePlacement, data.isActive)
            setPremiumStatus(data)
            setAuction(data)
            description.setContent(data.descriptionText)
            // Without a description, the photo list gets top padding so it does not sit directly
            // under the description area.
            if (data.descriptionText.isBlank()) {
                photosRecycler.applyPadding(top = R.dimen.spacing_xm)
            }
            price.decorateTextSecond {
                setText(data.priceText)
            }
            setLink(data)
        }
    }

    /**
     * An empty list shows noPhotosText and hides the recycler; a non-empty list does the reverse
     * before the adapter's items are replaced.
     */
    override fun showPhotos(photos: List<SquareBoxPhotoSliderElement>, isDividerVisible: Boolean) {
        adInfo.apply {
            divider.setVisible(isDividerVisible)
            noPhotosText.setGone(photos.isNotEmpty())
            photosRecycler.setGone(photos.isEmpty())
            photosAdapter.replaceItems(photos)
        }
    }

    override fun showLoader() {
        viewSwitcher.display(adInfo.loader)
    }

    /**
     * Network errors get the network placeholder and all other errors the service placeholder; the
     * presenter is passed in to handle the placeholder's actions.
     */
    override fun showError(error: Throwable) {
        adInfo.placeholder.apply {
            viewSwitcher.display(this)
            val uiData = if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
            fill(uiData)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        adInfo.alert.fill(ui)
    }

    override fun tryToOpenLink(link: String) {
        requireContext().tryOpenUrlLink(link)
    }

    /**
     * Each ActionAdItem becomes a sheet option, and the selected option is passed to
     * presenter.onActionClick.
     */
    override fun showMenuSheet(items: List<ActionAdItem>) {
        val sheetItems = items.map { actionItem -> actionItem.toSheetItem() }
        showSingleCellSelectSheet(
            title = R.string.shared_actions,
            options = ArrayList(sheetItems),
            onSuccess = { presenter.onActionClick(it) }
        )
    }

    override fun showSnackBar(messageRes: Int) {
        presenter.showSnackBar(requireView(), messageRes)
    }

    /**
     * The single overflow icon calls presenter.onMenuClick; it is added only when showData sees
     * needShowMenu set.
     */
    private fun configureTopBarMenu() {
        adInfo.topBar.setItems(
            TopBarItem.Icon(
                drawableRes = R.drawable.ic_more_vert,
                tint = ColorDesc.iconTool,
            ) { presenter.onMenuClick() }
        )
    }

    /**
     * The banner is visible only when cancelReason is non-null. It then shows a fixed upload-error
     * title, the reason's message and an error-tinted icon.
     */
    private fun setIntegrationError(advert: AdvertUi) {
        adInfo.errorBanner.apply {
            val showCancelReason = advert.cancelReason
            if (showCancelReason != null) {
                setVisible()
                setTitle(getString(R.string.estate_add_upload_error))
                setText(showCancelReason.messageRes)
                decorateAvatar {
                    setDrawable(R.drawable.ic_error_outline, ColorDesc.systemError)
                    setVisible(true)
                }
            } else {
                setGone()
            }
        }
    }

    /**
     * The chevron and the guarded click to presenter.onDateClick exist only when the advert is
     * active and type is 0. Otherwise the chevron is removed and the listener cleared, so a later
     * refresh with inactive data undoes an earlier setup.
     */
    private fun configureDate(datePlacement: String, isActive: Boolean) {
        val item = adInfo.date
        val isSale = type == 0

        item.decorateTextSecond { setText(datePlacement) }
        if (isActive && isSale) {
            item.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
            item.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using threshold of 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onDateClick()
                }
            })
        } else {
            item.setItemRightSecond(CellV2Item.None)
            item.setOnClickListener(null)
        }
    }

    /**
     * The row is hidden when the link is null or empty. The click handler reads link from the
     * captured advert and does nothing when it is null.
     */
    private fun setLink(advert: AdvertUi) {
        adInfo.showOnSite.apply {
            setGone(advert.link.isNullOrEmpty())
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using threshold of 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    mLastClickTime = SystemClock.elapsedRealtime()
                    advert.link?.let { presenter.onSiteClick(it) }
                }
            })
        }
    }

    /**
     * For type 0 the row is visible only when isPremiumAvailable is true and shows
     * premiumStatusDatePlacement; for any other type it is always hidden.
     */
    private fun setPremiumStatus(advert: AdvertUi) {
        adInfo.additionalStatus.apply {
            if (type == 0) {
                val isNotAvailable = !advert.isPremiumAvailable

                setGone(isNotAvailable)
                setValue(advert.premiumStatusDatePlacement)
            } else {
                setGone()
            }
        }
    }

    /**
     * Example: type 0 with isAuctionAvailable true shows the auction row and turns on
     * additionalStatus's divider. Type 1, or auction unavailable, hides the row and turns the
     * divider off. auctionInfo is set either way.
     */
    private fun setAuction(advert: AdvertUi) {
        adInfo.apply {
            val isAuction = type == 0 && advert.isAuctionAvailable
            auction.setValue(advert.auctionInfo)
            additionalStatus.setDividerEnabled(isAuction)
            auction.setGone(!isAuction)
        }
    }

    /**
     * newInstance stores two Longs and an Int under these keys, which matches the casts in the
     * lazy argument properties.
     */
    companion object {
        private const val TicketIdKey = "TICKET_ID"
        private const val AdIdKey = "ADVERT_ID"
        private const val TypeAdKey = "TYPE"

        fun newInstance(adId: Long, ticketId: Long, type: Int) = AdInfoFragment().apply {
            arguments = bundleOf(
                AdIdKey to adId,
                TicketIdKey to ticketId,
                TypeAdKey to type,
            )
        }
    }
}
