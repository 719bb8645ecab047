/*
 * Runs the login screen as a Moxy MVP view. Text fields, the password eye icon and the login
 * button pass user input to AuthorizationPresenter, and the presenter calls back through the
 * AuthorizationView methods below to fill fields, change styles, show alerts and open selection
 * sheets. The session-expired flag comes from the fragment arguments. It shows an alert and is
 * also bound into the Toothpick scope next to a SmartLockManager, so the presenter built from that
 * scope can read both.
 */
package com.mirarel.features.authorization

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.NotificationManagerCompat
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.smartlock.SmartLockManager
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleLinesBottomSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.riesenv.EnvBuildType
import com.veltario.riesenv.base.Env
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.support.SupportPhone
import com.veltario.uikit.switcher.toBoolean
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace
import com.mirarel.R
import com.mirarel.databinding.FragmentAuthorizationBinding
import com.mirarel.di.HasSessionExpired
import toothpick.config.Module

/**
 * Фрагмент авторизации
 */
class AuthorizationFragment : BaseMvpFragment(), AuthorizationView {


    companion object {

        /**
         * Minimum gap in milliseconds between two accepted login button presses: a second tap 1500
         * ms after the first is dropped, while one 2000 ms or more later goes through.
         */
        private const val DELAY_FOR_HANDLING_DOUBLE_CLICK = 2000L

        /**
         * Bundle key that newInstance writes and the hasSessionExpired delegate reads; both sides
         * must use this same string.
         */
        private const val HAS_SESSION_EXPIRED_ARG = "session_has_expired"

        /**
         * Экран может быть показан из-за истечения сессии [hasSessionExpired]
         */
        fun newInstance(hasSessionExpired: Boolean) = AuthorizationFragment().apply {
            // The flag goes into arguments rather than a plain field, so it is still there when
            // the system recreates the fragment.
            arguments = Bundle().apply {
                putBoolean(HAS_SESSION_EXPIRED_ARG, hasSessionExpired)
            }
        }
    }

    /**
     * Moxy assigns this field through the presenters binder, which gets the instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: AuthorizationPresenter

    /**
     * Read from the arguments that newInstance puts in.
     */
    private val hasSessionExpired: Boolean by arg(HAS_SESSION_EXPIRED_ARG)

    private val authBinding: FragmentAuthorizationBinding by bind.stuff { FragmentAuthorizationBinding.bind(requireView()) }

    private val smartLockManager: SmartLockManager by bind.stuff { SmartLockManager(requireContext()) }

    /**
     * Makes this fragment's SmartLockManager and the session-expired flag available to objects
     * built from this scope, such as the presenter; the flag is wrapped in PrimitiveWrapper and
     * qualified by the HasSessionExpired name.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bindToInstance(SmartLockManager::class, smartLockManager)
            bind(PrimitiveWrapper::class.java).withName(HasSessionExpired::class.java)
                    .toInstance(PrimitiveWrapper(hasSessionExpired))
        })
    }

    /**
     * Builds the presenter from the fragment's Toothpick scope, so it receives the bindings
     * installed by injector.
     */
    @ProvidePresenter
    fun providePresenter(): AuthorizationPresenter = scope.getInstance(AuthorizationPresenter::class.java)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        StatusBarController.newVisibility(true)
        return inflater.inflate(R.layout.fragment_authorization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set up here because the binding is created from requireView, which only
        // works once the view exists.
        setupViews()

        //показывает алерт об истечении сессии
        if (hasSessionExpired) {
            // The alert's action fills it with AlertUi.Empty, so acting on the alert clears it.
            val hasSessionExpiredError = AlertUi.SessionHasExpiredError(
                    { fillAlert(AlertUi.Empty) }
            )
            fillAlert(hasSessionExpiredError)
        }
        // The environment row and the update switcher are hidden; the handlers set below and in
        // setSelectedEnvType have no visible effect while the views stay gone.
        authBinding.environmentType.setGone(true)
        authBinding.disableUpdate.setGone(true)
        // The new switch state is sent to the presenter only when the listener's second argument
        // is true.
        authBinding.disableUpdate.setSwitcherStateListener { switcherState, isCheckedSwitch ->
            if (isCheckedSwitch) {
                presenter.changeUpdateAvailability(switcherState.toBoolean())
            }
        }
    }

    /**
     * Настраивает обработчики для вью
     */
    private fun setupViews() = authBinding.run {
        // Moves focus to the root view, so neither text field starts out focused.
        requireView().requestFocus()
        // The login is trimmed before it reaches the presenter, so "  user " is sent as "user".
        loginTextInput.setOnAfterTextChangedListener { presenter.updateLogin(it.toString().trim()) }
        passwordTextInput.apply {
            setRightItem(TextFieldItem.IconRes(R.drawable.ic_remove_red_eye, ColorDesc.iconNormal))
            decorateItemIcon(TextFieldItemPlace.RIGHT) {
                setOnClickListener {
                    // Tapping the eye icon does nothing while the password field is empty.
                    if (!passwordTextInput.getText().isNullOrEmpty()) {
                        presenter.changePasswordSymbolsVisibility()
                    }
                }
            }
            // The keyboard's Done action submits, just like the button. Returning true consumes
            // the action; any other action returns false and gets default handling.
            setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onLoginClick()
                    true
                } else {
                    false
                }
            }
            // The password is trimmed too, so leading or trailing spaces never reach the
            // presenter.
            setOnAfterTextChangedListener { presenter.updatePassword(it.toString().trim()) }
        }

        // The click listener below captures this variable, so the value lasts from one click to
        // the next; it starts at 0.
        var lastClickTime: Long = 0
        authButton.setOnClickListener {
            // Example: a tap at 10000 ms sets lastClickTime to 10000. A tap at 11200 gives 1200 <
            // 2000 and is ignored without resetting the time. A tap at 12100 gives 2100, passes
            // and resets the time.
            if (SystemClock.elapsedRealtime() - lastClickTime < DELAY_FOR_HANDLING_DOUBLE_CLICK) {
                return@setOnClickListener
            } else {
                lastClickTime = SystemClock.elapsedRealtime()
            }

            presenter.onLoginClick()
        }

        // Touching the background hides the keyboard, and returning true consumes the touch.
        container.setOnTouchListener { view, motionEvent ->
            view.hideSoftKeyboard()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops any focus held inside the container each time the screen resumes.
        authBinding.container.clearFocus()
    }

    override fun hideKeyboard() = authBinding.loginTextInput.hideSoftKeyboard()

    override fun setLoginButtonEnabled(isEnabled: Boolean) {
        authBinding.authButton.isEnabled = isEnabled
    }

    /**
     * A null alert is turned into AlertUi.Empty, so passing null clears the alert area.
     */
    override fun fillAlert(ui: AlertUi?) = authBinding.alert.fill(ui ?: AlertUi.Empty)

    /**
     * A null login or password is shown as empty text.
     */
    override fun setLogin(login: String?) = authBinding.loginTextInput.setText(login.orEmpty())

    override fun setPassword(password: String?) = authBinding.passwordTextInput.setText(password.orEmpty())

    override fun showCallDialog() {
        // Builds one line per SupportPhone entry, in enum order, formatted as "number (operator)"
        // from string resources.
        val buttons = SupportPhone.values().map {
            "${resources.getString(it.number)} (${resources.getString(it.operator)})"
        }
        showSingleLinesBottomSheet(
                R.string.auth_select_phone,
                buttons,
                {
                    // The sheet's callback value is mapped back with getById; if no entry matches,
                    // nothing happens, otherwise that entry's number string is dialed through
                    // tryToCall.
                    SupportPhone.getById(it)?.also { direction ->
                        resources.getString(direction.number)?.also {
                            tryToCall(it)
                        }
                    }
                }
        )
    }

    override fun setSelectedEnvType(envBuildType: EnvBuildType?) {
        authBinding.environmentType.decorateTextSecond {
            setText(envBuildType?.buildTypeName)
        }
        // The click listener is set again on every call; tapping the row asks the presenter to
        // offer the environments.
        authBinding.environmentType.setOnClickListener {
            presenter.onEnvClick()
        }
    }

    override fun showEnvTypes(types: List<Env>?, current: Env?) {
        // A null list opens no sheet.
        types ?: return
        // Options are labeled by build type name in list order. indexOf gives -1 when current is
        // null or not in the list, and the chosen index maps straight back into types.
        showSingleCellSelectSheet(
                title = R.string.estate_feedback_choose_type,
                options = types.map { item -> SheetSelectorParamsItem(text = item.buildType.buildTypeName) },
                selected = types.indexOf(current),
                onSuccess = { index ->
                    presenter.onEnvSelected(types[index])
                }
        )
    }

    override fun setUpdateAvailability(isDisabled: Boolean) {
        // The switcher's checked state follows isDisabled.
        authBinding.disableUpdate.decorateItemSwitcher(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(isDisabled)
        }
    }

    /**
     * Notifications count as enabled only when the profile flag is true and the system allows
     * notifications for the app; a null profile flag counts as false.
     */
    override fun checkNotificationRequest(isEnableInProfile: Boolean?) {
        val managerCompats = NotificationManagerCompat.from(requireContext())
        val isEnableInSettings = managerCompats.areNotificationsEnabled()
        presenter.setNotification(isEnableInProfile == true && isEnableInSettings)
    }

    /**
     * The eye icon is tinted with the accent color while the password is hidden and with the
     * normal icon color while it is shown.
     */
    override fun setPasswordStyle(isPasswordVisible: Boolean) {
        authBinding.passwordTextInput.setPasswordStyle(isPasswordVisible)
        authBinding.passwordTextInput.decorateItemIcon(TextFieldItemPlace.RIGHT) {
            val color = if (!isPasswordVisible) ColorDesc.accentNormal else ColorDesc.iconNormal
            setTint(color)
        }
    }
}
