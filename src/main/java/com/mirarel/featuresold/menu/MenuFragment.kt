/*
 * Builds the main menu screen: a profile top bar, a stories strip inside a collapsing app bar, and
 * a list of entries with debounced clicks. Clicks go to the presenter. The presenter drives the
 * screen back through the MenuView overrides, such as showProfile, showStories, setUnreadCount and
 * setEmailField. A few entries also open a web link or the store page straight from the fragment.
 * A scroll listener is added in onResume and removed in onPause, and storiesExpanded carries the
 * app bar's expanded or collapsed state between those calls.
 */
package com.mirarel.featuresold.menu

import android.Manifest.permission.CAMERA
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
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.data.ProfilePreviewUi
import com.quararo.stories.StoriesAdapter
import com.quararo.stories.configureStories
import com.google.android.material.appbar.AppBarLayout
import com.mirarel.R
import com.mirarel.databinding.FragmentMenuBinding
import kotlin.math.abs

/**
 * Tag under which the support sheet is added to the child fragment manager, so it can be looked up
 * there by this name.
 */
private const val MENU_SUPPORT_BOTTOM_SHEET_TAG = "MENU_SUPPORT_BOTTOM_SHEET_TAG"

// Игнорирует повторные нажатия, пока не пройдёт delay миллисекунд
private inline fun View.setOnDebounceClickListener(
    delay: Long = 2000L,
    crossinline action: () -> Unit
) {
    // Each call creates a new listener object with its own timestamp, so debouncing is per view.
    // Calling it again replaces the view's previous click listener and its timestamp.
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime = 0L

        override fun onClick(view: View) {
            // Example with delay 2000: a click at 5000 ms runs and stores 5000, one at 6500 is
            // dropped because 1500 < 2000, and one at 7100 runs. The first click passes once
            // elapsedRealtime is at least delay, because the stored time starts at zero.
            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
            // Only accepted clicks move the timestamp, so dropped rapid clicks do not extend the
            // wait.
            mLastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}

/**
 * Implements MenuView so the presenter can push state and commands into the screen, and the
 * support sheet listener so the sheet can report back to this fragment.
 */
class MenuFragment : BaseMvpFragment(R.layout.fragment_menu), MenuView,
    SupportPhoneBottomSheet.BottomSheetListener {

    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter(): MenuPresenter = scope.getInstance(MenuPresenter::class.java)

    companion object

    /**
     * The presenter is handed to the adapter, so story item events reach it.
     */
    private val storiesAdapter by bind.stuff { StoriesAdapter(presenter) }
    /**
     * Binds to the already inflated layout; requireView throws when no view exists, so the first
     * access must happen while the view is alive.
     */
    private val menu by bind.stuff { FragmentMenuBinding.bind(requireView()) }
    /**
     * setEmailField chooses between these two entries, either by calling display with one of them
     * or by calling hideAll.
     */
    private val mailesSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf<View>(menu.goToZimbra, menu.goToEcloud)
        )
    }

    /**
     * Kept so that onPause removes the exact instance that onResume added.
     */
    private var storiesScrollListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * The scroll listener writes this flag and onResume reads it to restore the app bar. It starts
     * true, so the first resume expands the app bar.
     */
    private var storiesExpanded = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(menu) {
            // The unread counter starts hidden and stays hidden until setUnreadCount reports a
            // positive count.
            consultantsChats.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                setVisible(false)
            }
            labelVersion.text = resources.getString(R.string.menu_version_app, "2.58.0.20241004", 300712163.toString())
            topbar.setOnClickListener { presenter.onProfileClick() }
            storiesRecycler.configureStories(storiesAdapter, requireContext())
            phoneBook.setOnDebounceClickListener { presenter.onPhoneBookClick() }
            trafficLight.setOnDebounceClickListener { presenter.onTrafficLightClick() }
            news.setOnDebounceClickListener { presenter.onNewsClick() }
            mortgageCalculator.setOnDebounceClickListener { presenter.onMortgageCalculatorClick() }
            legalLine.setOnDebounceClickListener { presenter.onLawyerQueueClick() }
            photography.setOnDebounceClickListener { presenter.onPhotographyClick() }
            // For this entry and the next two, the presenter is notified first, and then the
            // fragment opens the link itself.
            veltarioPro.setOnDebounceClickListener {
                presenter.onVeltarioProClick()
                goToVeltarioPro()
            }
            studyPortal.setOnDebounceClickListener {
                presenter.onLearningPortalClick()
                goToLearningPortal()
            }
            chatBot.setOnDebounceClickListener {
                presenter.onChatBotClick()
                goToChatBot()
            }
            shareApp.setOnDebounceClickListener { presenter.onShareAppClick() }
            estimateApp.setOnDebounceClickListener {
                presenter.onEstimateAppClick()
                goToEstimate()
            }
            reportError.setOnDebounceClickListener { presenter.onReportErrorClick() }
            barCodeReader.setOnDebounceClickListener { presenter.onReadCodeClick() }
            registrationForEvent.setOnDebounceClickListener { presenter.onRegistrationForEventClick() }
            consultantsChats.setOnDebounceClickListener { presenter.openConsultantsChats() }
            downloadEchat.setOnDebounceClickListener { presenter.onDownloadEchatClick() }
            // The call is qualified with this@MenuFragment because, inside with(menu), the bare
            // name resolves to the binding's view of the same name, not to the private method.
            goToZimbra.setOnDebounceClickListener { this@MenuFragment.goToZimbra() }
            goToEcloud.setOnDebounceClickListener { this@MenuFragment.goToEcloud() }
        }
    }

    override fun showBusinessCard(card: MenuPresenter.BusinessCard) {
        with(menu.businessCard) {
            when (card) {
                is MenuPresenter.BusinessCard.Link -> setOnDebounceClickListener { presenter.onBusinessCardClick(card.ref) }
                MenuPresenter.BusinessCard.No -> setOnDebounceClickListener { presenter.onBusinessCardClick(null) }
                MenuPresenter.BusinessCard.Error -> setGone()
                else -> { /* Ignore */ }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        with(menu) {
            storiesScrollListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
                val h = storiesRecycler.height.toFloat()
                // The stories fade at twice the scroll rate. With a height of 200, offset 0 gives
                // 1, offset -50 gives (200-100)/200 = 0.5, and offset -100 or beyond is clamped to
                // 0.
                storiesRecycler.alpha = ((h + offset * 2) / h).coerceIn(0f, 1f)
                // The strip counts as expanded while less than half its height is scrolled away:
                // with a height of 200, offset -99 is expanded and -100 is not.
                storiesExpanded = abs(offset) < (h / 2).toInt()
            }
            appBarLayout.addOnOffsetChangedListener(storiesScrollListener)
            // Restores the last recorded expanded or collapsed state when the screen resumes.
            appBarLayout.setExpanded(storiesExpanded)
        }
    }

    override fun onPause() {
        super.onPause()
        with(menu) {
            // Removing and nulling the listener stops updates while the fragment is paused, and
            // the next onResume installs a fresh listener.
            appBarLayout.removeOnOffsetChangedListener(storiesScrollListener)
            storiesScrollListener = null
        }
    }

    override fun showProfile(profile: ProfilePreviewUi) {
        with(menu.topbar) {
            setTitle(profile.name)
            setSubtitle(resources.getString(R.string.shared_id, profile.id))
            setItems(
                TopBarItem.Avatar(
                    avatarUrl = profile.photo.forSize(VeltarioImage.Size.W100H100),
                    fio = profile.name,
                ) { presenter.onProfileClick() }
            )
        }
    }

    override fun showStories(stories: List<StoryPreviewUi>) {
        with(menu) {
            // The divider is hidden and the app bar is shown only once stories arrive, and
            // replaceItems swaps in the whole list.
            topbar.setDividerVisibility(false)
            storiesAdapter.replaceItems(stories)
            appBarLayout.setVisible()
        }
    }

    override fun setPhotographingVisibility(visible: Boolean) {
        // The flag is inverted for setGone, so false removes the photography entry.
        menu.photography.setGone(!visible)
    }

    override fun setBanner(applicationBanner: ApplicationBanner) {
        // The presenter is passed as the banner's handler.
        menu.applicationBannerView.setBanner(applicationBanner, presenter)
    }

    override fun checkPermissionsForReadBarCode() {
        // Both camera and media permissions are required. On denial, the presenter shows a dialog
        // whose callback calls onReadCodeClick again, so confirming retries the flow. When both
        // are granted, the presenter navigates to the bar code screen.
        runWithPermissions(
            arrayOf(CAMERA, PLATFORM_MEDIA_PERMISSION),
            PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        messageRes = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::onReadCodeClick
                    )
                }
            ),
            callback = {
                presenter.navigateToBarCodeScreen()
            }
        )
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    override fun goToShare(link: String) {
        tryToShare(link)
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    override fun setUnreadCount(count: Int) {
        menu.consultantsChats.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
            // A zero or negative count hides the counter, and the number is set in either case.
            setVisible(count > 0)
            setNumber(count)
        }
    }

    override fun downloadEchat() {
        requireContext().tryDownloadEChat()
    }

    override fun showBusinessCardSheet(link: String?) {
        showBusinessCardBottomSheet(
            link = link,
        ) { isOpen ->
            if (isOpen) goToVeltarioPro() else goToShare(link.orEmpty())
        }
    }

    override fun setEmailField(esoftMailType: EsoftMailType) {
        with(menu) {
            // ZIMBRA and ECLOUD show their matching entry, NONE hides both, and any other value
            // leaves the entries as they are.
            when (esoftMailType) {
                EsoftMailType.ZIMBRA -> mailesSwitcher.display(goToZimbra)
                EsoftMailType.ECLOUD -> mailesSwitcher.display(goToEcloud)
                EsoftMailType.NONE -> mailesSwitcher.hideAll()
                else -> {
                }
            }
        }
    }

    private fun showBottomSheetDialog() {
        SupportPhoneBottomSheet().show(childFragmentManager, MENU_SUPPORT_BOTTOM_SHEET_TAG)
    }

    private fun goToVeltarioPro() {
        requireContext().tryOpenUrlLink("https://portal.example/cabinet/")
    }

    private fun goToLearningPortal() {
        requireContext().tryOpenUrlLink("https://education.example")
    }

    private fun goToChatBot() {
        requireContext().tryOpenUrlLink("https://telegram.me/example_company_bot")
    }

    private fun goToZimbra() {
        requireContext().tryOpenUrlLink("https://mail.example")
        // The event is sent after the open attempt whatever its outcome, because nothing from
        // tryOpenUrlLink is checked.
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.FAST_MENU_MAIL_ZIMBRA)
    }

    private fun goToEcloud() {
        requireContext().tryOpenUrlLink("https://cloud.example")
        AnalyticsInteractor.sendEvent(CommonAnalyticEvent.FAST_MENU_MAIL_ECLOUD)
    }

    //Открыть страницу приложения в Google Play
    private fun goToEstimate() {
        // Only when the store page cannot be opened does an error dialog appear, and its OK button
        // just dismisses it. On success nothing else is shown.
        if (!tryOpenPlayMarket()) {
            CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.shared_error)
                .setMessage(R.string.evaluation_cannot_open_in_play_market)
                .setPositiveButton(R.string.shared_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
