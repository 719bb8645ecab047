/*
 * Renders the user's profile screen and passes every tap and toggle to ProfilePresenter, which
 * answers through the ProfileView methods implemented here. showProfile moves the screen from the
 * loader to the content. It fills the profile card, shows or hides the manager and director blocks
 * depending on whether they are present, and attaches click handlers. Each resume reports
 * call-detection permission to the presenter and asks it to check for a theme change. Notification
 * toggling is a round trip: checkNotificationsRequest checks system-level notification permission
 * and answers with either onNotifyChanged or onNotifyAccessDenied.
 */
package com.mirarel.features.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.quararo.profile.ries.dataspace.ProfileUi
import com.quararo.profile.ries.dataspace.SpecialistUi
import com.mirarel.R
import com.mirarel.databinding.FragmentProfileBinding
import com.mirarel.receivers.incomingcall.IncomingCallPermissions

class ProfileFragment : BaseMvpFragment(R.layout.fragment_profile), ProfileView {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * The lambda calls requireView(), so these bindings can only be built while the fragment has a
     * view, from onViewCreated onward.
     */
    private val profileBinding by bind.stuff { FragmentProfileBinding.bind(requireView()) }
    /**
     * Switches between the loader and the content; showLoader and showProfile each pick one of the
     * two.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(profileBinding.loader, profileBinding.content) }

    /**
     * Gives the presenter library the instance from the scope instead of letting it construct one.
     */
    @ProvidePresenter
    fun providePresenter(): ProfilePresenter = scope.getInstance(ProfilePresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileBinding.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so a permission the user changed in system
        // settings while away, for example through openAppSettings, is reported again.
        checkCallDetectionPermissions()
        presenter.checkThemeChanged()
    }

    override fun showProfile(profile: ProfileUi) {
        with(profileBinding) {
            viewSwitcher.display(content)
            topBar.setSubtitle(getString(R.string.pb_id_position_specialist, profile.id, profile.cityName))
            profileCard.decorateTextFirst { setText(profile.fullName) }
            profileCard.decorateTextSecond { setText(profile.position) }
            profileCard.decorateItemImageBox(CellV2ItemPlace.LEFT) {
                loadAvatar(AvatarParams.x40(profile.photo, fio = profile.fullName))
                // The avatar click is attached only when a photo exists, because the handler needs
                // a non-null photo.
                profile.photo?.let { photo ->
                    setOnClickListener { presenter.onAvatarClick(photo) }
                }
            }
            profileCard.setMonkeyOnClickListener { presenter.onBalanceClick(profileCard.context) }
            // Header and card always change together. setGone(false) is needed because an earlier
            // showProfile call may have hidden them on these same views.
            profile.manager?.let {
                managerHeader.setGone(false)
                managerCard.setGone(false)
                setSpecialist(managerCard, it)
            } ?: run {
                managerHeader.setGone()
                managerCard.setGone()
            }
            profile.salesDepartmentDirector?.let {
                ropHeader.setGone(false)
                ropCard.setGone(false)
                setSpecialist(ropCard, it)
            } ?: run {
                ropHeader.setGone()
                ropCard.setGone()
            }

            // When notifications are not offered for this profile, the switch is hidden and no
            // listener is attached.
            if (profile.isNotificationEnable) {
                notifications.setSwitcherState(SwitcherState.toSwitcherState(profile.notificationsEnabled))
                // Only user actions are passed on, so the programmatic setSwitcherState call just
                // above does not start a presenter round trip.
                notifications.setSwitcherStateListener { switcherState, isUserAction ->
                    if (isUserAction) {
                        presenter.onNotificationsClick(switcherState.toBoolean())
                    }
                }
            } else {
                notifications.setGone()
            }

            // The second line reads enabled or disabled from profile.enableCall; tapping the cell
            // is handled by the presenter.
            enableCall.decorateTextSecond {
                setText(
                    if (profile.enableCall) {
                        R.string.profile_call_detection_is_enable
                    } else R.string.profile_call_detection_is_disable

                )
            }
            enableCall.setMonkeyOnClickListener { presenter.onCallDetectionClick() }
            colorScheme.setMonkeyOnClickListener { presenter.onColorSchemeClick() }
            updateCatalogs.setMonkeyOnClickListener { presenter.onUpdateCatalogs() }
            exit.setMonkeyOnClickListener { presenter.onSignOutClick() }
        }
    }

    private fun setSpecialist(card: CardPeopleView, specialist: SpecialistUi) {
        card.decorateFirstText { setText(specialist.fullName) }
        card.decorateSecondText { setText(specialist.phone) }
        card.decorateAvatar { loadAvatar(AvatarParams.x40(specialist.photo, fio = specialist.fullName)) }
        card.setMonkeyOnClickListener {
            presenter.forwardToSpecialistScreen(
                id = specialist.id,
                name = specialist.fullName
            )
        }
    }

    /**
     * A null isChecked counts as off: with system notifications allowed, a null value leads to
     * onNotifyChanged(false). With system notifications blocked, the requested value is dropped
     * and only isUserAction is passed on.
     */
    override fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean) {
        val areEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (areEnabled) {
            presenter.onNotifyChanged(isChecked ?: false)
            return
        }
        presenter.onNotifyAccessDenied(isUserAction)
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens the system details page for the package named in this URI, where the user can
        // change the app's permissions.
        intent.data = Uri.parse("package:com.mirarel")
        startActivity(intent)
    }

    override fun checkCallDetectionPermissions() {
        presenter.onPermissionsChecked(IncomingCallPermissions.isGranted(requireContext()))
    }

    override fun showLoader() {
        viewSwitcher.display(profileBinding.loader)
    }

    /**
     * Each balance entry becomes one row of the sheet; the empty trailing lambda means choosing a
     * row does nothing here.
     */
    override fun showBalance(billsBalance: List<CharSequence>) {
        showSingleCellSelectSheet(
            R.string.shared_balance,
            billsBalance.map { SheetSelectorParamsItem(text = it) }
        ) {}
    }

    /**
     * Fills the alert view on the profile layout from the AlertUi supplied by the presenter.
     */
    override fun fillAlert(ui: AlertUi) {
        profileBinding.alert.fill(ui)
    }
}
