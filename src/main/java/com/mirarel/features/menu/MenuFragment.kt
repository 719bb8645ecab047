/*
 * Drives the main menu screen: onViewCreated wires each menu cell to a MenuPresenter handler or to
 * a local navigation helper, and the presenter pushes state back through the MenuView overrides
 * (profile, stories, banner, unread count, mail cell, business card). Navigation that needs no
 * presenter decision opens external links, the store, the dialer or a share sheet straight from
 * the fragment. A scroll listener attached in onResume and removed in onPause fades the stories
 * row as the app bar collapses and remembers whether it was expanded. Most cells use the per-view
 * debounced click listener defined at the end of the file.
 */
package com.mirarel.features.menu

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryDownloadEChat
import com.core.stuffs.android.fragment.tryOpenPlayMarket
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToShare
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.client.buisness.analytics.common.CommonAnalyticEvent
import com.veltario.coreandroid.dialogs.alertdialog.CustomAlertDialogBuilder
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissions
import com.veltario.coreandroid.sheets.showBusinessCardBottomSheet
import com.veltario.coreandroid.sheets.showFeedbackBottomSheet
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.dataspace.ProfilePreviewUi
import com.quararo.stories.configureStories
import com.quararo.stories.StoriesAdapter
import com.google.android.material.appbar.AppBarLayout
import com.mirarel.R
import com.mirarel.databinding.FragmentMenuSpaceBinding
import com.mirarel.features.menu.MenuPresenter.BusinessCard
import kotlin.math.abs

class MenuFragment : BaseMvpFragment(R.layout.fragment_menu_space),
                     MenuView, SupportPhoneBottomSheet.BottomSheetListener {

    /**
     * Non-null only between onResume and onPause; kept so onPause removes the same instance that
     * onResume added.
     */
    private var storiesScrollListener: AppBarLayout.OnOffsetChangedListener? = null
    private val menu by bind.stuff { FragmentMenuSpaceBinding.bind(requireView()) }
    private val storiesAdapter by bind.stuff { StoriesAdapter(presenter) }
    /**
     * Last stories state seen by the scroll listener; onResume passes it to setExpanded so the app
     * bar comes back as it was after a pause. It starts true, so the first resume expands the bar.
     */
    private var storiesExpanded = true
    /**
     * Toggles between the two mail cells; setEmailField decides which one, if either, is shown.
     */
    private val mailesSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            menu.goToZimbra, menu.goToEcloud
        )
    }

    companion object {
        /**
         * Tag under which the support phone sheet is added to childFragmentManager.
         */
        const val BOTTOM_SHEET_TAG = "MENU_SUPPORT_BOTTOM_SHEET_TAG"
    }

    @InjectPresenter
    lateinit var presenter: MenuPresenter

    /**
     * Called through the presenter binder, so the presenter comes from the fragment's scope rather
     * than being constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): MenuPresenter = getScope().getInstance(MenuPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        menu.apply {
            // Hides the unread counter up front; setUnreadCount shows it again only for a positive
            // count.
            consultantsChats.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) { setVisible(false) }
            labelVersion.text = resources.getString(
                R.string.menu_version_app, "2.58.0.20241004", 300712163.toString()
            )
            topbar.setOnClickListener { presenter.onProfileClick() }
            storiesRecycler.configureStories(storiesAdapter, requireContext())
            phoneBook.setOnDebouncedClickListener { presenter.onPhoneBookClick() }
            goToZimbra.setOnDebouncedClickListener { goToZimbra() }
            goToEcloud.setOnDebouncedClickListener { goToEcloud() }
            trafficLight.setOnClickListener { presenter.onTrafficLightClick() }
            news.setOnDebouncedClickListener { presenter.onNewsClick() }
            mortgageCalculator.setOnDebouncedClickListener { presenter.onMortgageCalculatorClick() }
            // These cells notify the presenter and then navigate from the fragment, so one click
            // does both.
            veltarioPro.setOnDebouncedClickListener {
                presenter.onVeltarioProClick()
                goToVeltarioPro()
            }
            studyPortal.setOnDebouncedClickListener {
                presenter.onLearningPortalClick()
                goToLearningPortal()
            }
            chatBot.setOnDebouncedClickListener {
                presenter.onChatBotClick()
                goToChatBot()
            }
            shareApp.setOnDebouncedClickListener { presenter.onShareAppClick() }
            estimateApp.setOnDebouncedClickListener {
                presenter.onEstimateAppClick()
                goToEstimate()
            }
            reportError.setOnDebouncedClickListener { presenter.onReportErrorClick() }
            barCodeReader.setOnDebouncedClickListener { presenter.onReadCodeClick() }
            registrationForEvent.setOnDebouncedClickListener { presenter.onRegistrationForEventClick() }
            consultantsChats.setOnDebouncedClickListener { presenter.openConsultantsChats() }
            downloadEchat.setOnDebouncedClickListener { presenter.onDownloadEchatClick() }
            devMenu.setOnDebouncedClickListener { presenter.onDevMenuClick() }
        }
    }

    /**
     * Error hides the cell and sets no listener; Link and No both route to onBusinessCardClick, No
     * with a null reference.
     */
    override fun showBusinessCard(card: BusinessCard) {
        menu.businessCard.run {
            when (card) {
                is BusinessCard.Link -> setOnDebouncedClickListener { presenter.onBusinessCardClick(card.ref) }
                BusinessCard.No -> setOnDebouncedClickListener { presenter.onBusinessCardClick(null) }
                BusinessCard.Error -> setGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        menu.apply {
            // Built anew on each resume because onPause drops the previous one.
            storiesScrollListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val recyclerHeight = storiesRecycler.height
                // Opacity falls from 1 to 0 over the first half of the row's height: with height
                // 200, offset 0 gives 1, offset -50 gives (-100 + 200) / 200 = 0.5, and -100 or
                // lower clamps to 0.
                val alpha = ((verticalOffset * 2f + recyclerHeight) / recyclerHeight).coerceIn(0f, 1f)
                storiesRecycler.alpha = alpha
                // Counts as expanded while less than half the row is scrolled away; at height 200,
                // offset -99 is expanded and -100 is not.
                storiesExpanded = abs(verticalOffset) < recyclerHeight / 2
            }
            appBarLayout.addOnOffsetChangedListener(storiesScrollListener)
            // The listener is registered before this call, so offset changes it causes also update
            // alpha and storiesExpanded.
            appBarLayout.setExpanded(storiesExpanded)
        }
    }

    override fun onPause() {
        super.onPause()
        menu.appBarLayout.removeOnOffsetChangedListener(storiesScrollListener)
        storiesScrollListener = null
    }

    override fun showProfile(profile: ProfilePreviewUi) {
        val topbar = menu.topbar
        with(topbar) {
            setTitle(profile.name)
            setSubtitle(topbar.resources.getString(R.string.shared_id, profile.id))
            setItems(
                TopBarItem.Avatar(avatarUrl = profile.photo, fio = profile.name) { presenter.onProfileClick() }
            )
        }
    }

    /**
     * Showing stories hides the top bar divider, fills the adapter and reveals the app bar that
     * hosts the stories row.
     */
    override fun showStories(stories: List<StoryPreviewUi>) {
        menu.apply {
            topbar.setDividerVisibility(false)
            storiesAdapter.replaceItems(stories)
            appBarLayout.setVisible()
        }
    }

    override fun setBanner(applicationBanner: ApplicationBanner) {
        menu.applicationBannerView.setBanner(applicationBanner, presenter)
    }

    /**
     * No-op on this screen.
     */
    override fun setPhotographingVisibility(visible: Boolean) = Unit

    override fun checkPermissionsForReadBarCode() {
        // Needs both camera and media permission; on grant it opens the scanner, on denial it
        // shows an explanation dialog whose callback is onReadCodeClick, the same handler the bar
        // code cell uses.
        runWithPermissions(
            permissions = arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(message = R.string.system_need_camera_and_storage_permissions,
                                         callback = presenter::onReadCodeClick)
                }
            ),
            callback = { presenter.navigateToBarCodeScreen() }
        )
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    override fun goToShare(link: String) {
        requireContext().tryToShare(link)
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    /**
     * A zero or negative count hides the counter, though the number is still set.
     */
    override fun setUnreadCount(count: Int) {
        menu.consultantsChats.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(count > 0)
            setNumber(count)
        }
    }

    override fun downloadEchat() {
        requireContext().tryDownloadEChat()
    }

    /**
     * The sheet reports a boolean: true opens the pro cabinet, false shares the link, with a null
     * link shared as an empty string.
     */
    override fun showBusinessCardSheet(link: String?) {
        showBusinessCardBottomSheet(link) {
            if (it) {
                goToVeltarioPro()
            } else {
                goToShare(link.orEmpty())
            }
        }
    }

    override fun setEmailField(esoftMailType: EsoftMailType) {
        menu.apply {
            // ZIMBRA and ECLOUD show only the matching cell, NONE hides both, and any other value
            // leaves the current state untouched.
            when (esoftMailType) {
                EsoftMailType.ZIMBRA -> mailesSwitcher.display(goToZimbra)
                EsoftMailType.ECLOUD -> mailesSwitcher.display(goToEcloud)
                EsoftMailType.NONE -> mailesSwitcher.hideAll()
                else -> Unit
            }
        }
    }

    override fun showFeedbackSheetRateApp() {
        showFeedbackBottomSheet(
            R.string.evaluation_do_you_like_app,
            ScreenType.Menu,
            { presenter.onRateAppFeedbackReceived(it) }
        )
    }

    private fun showBottomSheetDialog() {
        SupportPhoneBottomSheet().show(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun goToVeltarioPro() {
        requireContext().tryOpenUrlLink("https://pro.example/cabinet/")
    }

    private fun goToLearningPortal() {
        requireContext().tryOpenUrlLink("https://education.example")
    }

    private fun goToChatBot() {
        requireContext().tryOpenUrlLink("https://telegram.me/example_bot")
    }

    private fun goToEstimate() {
        // The error dialog appears only when tryOpenPlayMarket returns false; its OK button just
        // dismisses it.
        if (!tryOpenPlayMarket()) {
            CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.shared_error)
                .setMessage(R.string.evaluation_cannot_open_in_play_market)
                .setPositiveButton(R.string.shared_ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun goToZimbra() {
        requireContext().tryOpenUrlLink("https://mail.example")
        // The event is sent whatever happened with the link, since the open call's result is not
        // checked.
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.FAST_MENU_MAIL_ZIMBRA)
    }

    private fun goToEcloud() {
        requireContext().tryOpenUrlLink("https://cloud.example")
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.FAST_MENU_MAIL_ECLOUD)
    }
}

// Ignores clicks that come within [delay] ms of the last handled one.
private inline fun View.setOnDebouncedClickListener(
    delay: Long = 2000L,
    crossinline action: () -> Unit
) {
    // Each listener keeps its own last-click time, so debouncing applies per view, not across the
    // screen.
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime = 0L

        override fun onClick(view: View) {
            // The time is updated only for handled clicks, so dropped taps don't extend the
            // window: with the default 2000 ms, a click at 10000 runs, one at 11500 is dropped,
            // and one at 12000 runs because 2000 is not less than 2000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}
