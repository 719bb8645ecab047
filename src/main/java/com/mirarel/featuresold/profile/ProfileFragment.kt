/*
 * Shows the user's profile screen and hands every user action to ProfilePresenter, which drives
 * the screen back through the ProfileView callbacks. showLoader and showProfile switch between a
 * loader and the content, and showProfile fills the cards and attaches their click handlers.
 * onResume reports the call-detection permission state and asks for a theme check each time the
 * screen returns. showBalance and fillAlert present data the presenter has already prepared.
 */
package com.mirarel.featuresold.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.quararo.profile.ries.data.ProfileUi
import com.mirarel.R
import com.mirarel.databinding.FragmentProfileOldBinding
import com.mirarel.receivers.incomingcall.IncomingCallPermissions

class ProfileFragment : BaseMvpFragment(R.layout.fragment_profile_old), ProfileView {

    /**
     * The factory calls requireView(), which throws while there is no view, so this binding may
     * only be read between view creation and destruction.
     */
    private val profileBinding by getBind().stuff { FragmentProfileOldBinding.bind(requireView()) }
    /**
     * showLoader and showProfile toggle between these two views by passing one of them to display.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(
            profileBinding.loader,
            profileBinding.content
        )
    }

    /**
     * Assigned by the presenter binder through providePresenter; being lateinit, reading it before
     * binding throws.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * Resolves the presenter from the DI scope rather than constructing it, and is what the binder
     * calls.
     */
    @ProvidePresenter
    fun providePresenter(): ProfilePresenter = scope.getInstance(ProfilePresenter::class.java)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        profileBinding.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a permission granted in system settings while the screen was
        // hidden is reported on return.
        checkCallDetectionPermissions()
        presenter.checkThemeChanged()
    }

    override fun showProfile(profile: ProfileUi) {
        // Threshold in milliseconds for every click listener below: with a last click at 10,000
        // ms, a click at 11,500 ms (gap 1,500) is ignored, while one at 12,100 ms (gap 2,100) goes
        // through and becomes the new last click.
        val SPACE_TIME: Long = 2000

        profileBinding.apply {
            viewSwitcher.display(content)

            topBar.setSubtitle(
                resources.getString(
                    R.string.pb_id_position_specialist,
                    profile.id,
                    profile.city
                )
            )

            profileCard.apply {
                decorateTextFirst { setText(profile.name) }
                decorateTextSecond { setText(profile.position) }
                decorateItemImageBox(CellV2ItemPlace.LEFT) {
                    loadAvatar(
                        AvatarParams.x40(
                            url = profile.avatar.forSize(VeltarioImage.Size.AUTO),
                            fio = profile.name
                        )
                    )

                    // The avatar gets a click handler only when a full photo exists; with a null
                    // fullPhoto no listener is set on it here.
                    profile.fullPhoto?.let { fullPhoto ->
                        setOnClickListener {
                            presenter.onAvatarClick(
                                fullPhoto
                            )
                        }
                    }
                }

                // Each listener object keeps its own mLastClickTime, so the debounce is per view
                // and clicks on different cards do not block each other.
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0

                    override fun onClick(view: View) {
                        //preventing double, using threshold of SPACE_TIME milli seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onBalanceClick(context)
                    }
                })
            }


            // This local shadows the binding's managerCard, which is why the binding's view is
            // reached as this.managerCard; apply returns the view, so the local is null only when
            // the profile has no manager.
            val managerCard: CardPeopleView? = profile.manager?.let { manager ->
                this.managerCard.apply {
                    decorateFirstText { setText(manager.fio) }
                    decorateSecondText { setText(manager.phoneNumber) }
                    decorateAvatar {
                        loadAvatar(
                            AvatarParams.x40(
                                url = manager.avatar.forSize(VeltarioImage.Size.AUTO),
                                fio = manager.fio
                            )
                        )
                    }
                    setOnClickListener(object : View.OnClickListener {
                        private var mLastClickTime: Long = 0

                        override fun onClick(view: View) {
                            //preventing double, using threshold of SPACE_TIME milli seconds
                            if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                            mLastClickTime = SystemClock.elapsedRealtime()
                            presenter.openManagerPage(manager.id, manager.fio)
                        }
                    })
                }
            }
            // Showing both views explicitly restores them if an earlier showProfile call hid them.
            if(managerCard == null){
                managerHeader.setGone()
                this.managerCard.setGone()
            } else {
                managerHeader.visibility = View.VISIBLE
                this.managerCard.visibility = View.VISIBLE
            }

            // The flag is compared with true, so a null value is treated as disabled and the
            // switch is hidden.
            if (profile.isNotificationEnable == true) {
                // The state is set before the listener is attached, and the listener ignores
                // changes where isUserAction is false, so only the user's own toggles reach the
                // presenter.
                notifications.setSwitcherState(SwitcherState.toSwitcherState(profile.notificationsEnabled))
                notifications.setSwitcherStateListener { state, isUserAction ->
                    if (isUserAction) presenter.onNotificationsClick(state.toBoolean())
                }
            }
            else
                notifications.setGone()

            enableCall.apply {
                // The subtitle reflects the enableCall value from this profile only; it is
                // refreshed when showProfile is called again.
                decorateTextSecond {
                    setText(
                        if (profile.enableCall) R.string.profile_call_detection_is_enable else
                            R.string.profile_call_detection_is_disable
                    )
                }

                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0

                    override fun onClick(view: View) {
                        //preventing double, using threshold of SPACE_TIME milli seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onCallDetectionClick()
                    }
                })
            }

            colorScheme.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    //preventing double, using threshold of SPACE_TIME milli seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onColorSchemeClick()
                }
            })

            updateCatalogs.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    //preventing double, using threshold of SPACE_TIME milli seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onUpdateCatalogs()
                }
            })
            exit.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    //preventing double, using threshold of SPACE_TIME milli seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < SPACE_TIME) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSignOutClick()
                }
            })
        }
    }

    /**
     * When the system allows notifications, the requested state is passed on with null treated as
     * false; otherwise the presenter is told access was denied, along with whether the user
     * triggered it.
     */
    override fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean) {
        if (NotificationManagerCompat.from(requireContext())
                .areNotificationsEnabled()
        ) {
            presenter.onNotifyChanged(isChecked == true)
        } else {
            presenter.onNotifyAccessDenied(isUserAction)
        }
    }

    /**
     * Opens the system app-details screen for the package given in the URI, where the user can
     * change the app's permissions and notification settings.
     */
    override fun openAppSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.mirarel")
            )
        )
    }

    override fun checkCallDetectionPermissions() {
        // Also called from onResume, so the presenter receives the current grant state on every
        // return to the screen.
        presenter.onPermissionsChecked(IncomingCallPermissions.isGranted(requireContext()))
    }

    override fun showLoader() {
        viewSwitcher.display(profileBinding.loader)
    }

    override fun showBalance(
        personalValue: CharSequence?,
        bonusValue: CharSequence?,
        accrualValue: CharSequence?
    ) {
        // The first option puts the personal value and, when present, the bonus value on a second
        // line; a null personal value becomes empty text. The accrual value is added as a separate
        // option only when non-null. For example, personal "100", bonus "20" and no accrual give
        // one option reading "100" then "20". The empty trailing lambda makes choosing an option
        // do nothing.
        showSingleCellSelectSheet(
            title = R.string.shared_balance,
            options = buildList {
                add(
                    SheetSelectorParamsItem(
                        text = SpannableStringBuilder(personalValue ?: "").apply {
                            bonusValue?.let {
                                appendLine()
                                append(it)
                            }
                        }
                    )
                )
                accrualValue?.let {
                    add(SheetSelectorParamsItem(text = it))
                }
            }
        ) {}
    }

    override fun fillAlert(ui: AlertUi) {
        profileBinding.alert.fill(ui)
    }
}
