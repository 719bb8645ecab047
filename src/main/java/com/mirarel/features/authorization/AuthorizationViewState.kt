/*
 * Records each call made on the authorization view as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought to the same state. Each public
 * method builds its command and passes it to mViewCommands.beforeApply so that the command's
 * strategy can update the queue. It then loops over mViews and calls afterApply only when at least
 * one view got the call. The inner command classes carry the arguments and replay them through
 * apply. AddToEndSingleStrategy commands keep only the latest call of their kind, while
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package com.mirarel.features.authorization

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.riesenv.EnvBuildType
import com.veltario.riesenv.base.Env
import com.veltario.uikit.alert.AlertUi

class `AuthorizationView$$State` : MvpViewState<AuthorizationView>(), AuthorizationView {

    /**
     * Every override follows this shape, so with no view attached the command is only queued and
     * waits for the next attach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        // beforeApply must run before the view check so the queue reflects this call even when
        // mViews is empty.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Calling this with false and then with true leaves only the true command queued, so a view
     * attaching afterwards is enabled once rather than toggled twice.
     */
    override fun setLoginButtonEnabled(isEnabled: Boolean) {
        val command = SetLoginButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLoginButtonEnabled(isEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi?) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The nullable flag goes into the command unchanged, and a null is replayed as null.
     */
    override fun checkNotificationRequest(isEnableInProfile: Boolean?) {
        val command = CheckNotificationRequestCommand(isEnableInProfile)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.checkNotificationRequest(isEnableInProfile)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setPasswordStyle(isPasswordVisible: Boolean) {
        val command = SetPasswordStyleCommand(isPasswordVisible)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPasswordStyle(isPasswordVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If setLogin("a") is called while no view is attached, afterApply is skipped and the command
     * stays queued. The next view to attach receives setLogin("a") and the command is then
     * removed, so a later attach does not refill the field.
     */
    override fun setLogin(login: String?) {
        val command = SetLoginCommand(login)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLogin(login)
            }
            // afterApply lets OneExecutionStateStrategy drop the command now that the attached
            // views have received it.
            mViewCommands.afterApply(command)
        }
    }

    override fun setPassword(password: String?) {
        val command = SetPasswordCommand(password)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPassword(password)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * On OneExecutionStateStrategy, a dialog already delivered is not shown again when a view
     * attaches later.
     */
    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCallDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setSelectedEnvType(envBuildType: EnvBuildType?) {
        val command = SetSelectedEnvTypeCommand(envBuildType)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setSelectedEnvType(envBuildType)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both arguments travel in one command, so a replay restores the list and the current choice
     * as a pair.
     */
    override fun showEnvTypes(types: List<Env>?, current: Env?) {
        val command = ShowEnvTypesCommand(types, current)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showEnvTypes(types, current)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setUpdateAvailability(isDisabled: Boolean) {
        val command = SetUpdateAvailabilityCommand(isDisabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUpdateAvailability(isDisabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The string tag names the view method, and the strategy class decides how this command is
     * kept in the queue between attaches.
     */
    inner class HideKeyboardCommand() : ViewCommand<AuthorizationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.hideKeyboard()
        }
    }

    inner class SetLoginButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<AuthorizationView>("setLoginButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setLoginButtonEnabled(isEnabled)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi?) : ViewCommand<AuthorizationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.fillAlert(ui)
        }
    }

    inner class CheckNotificationRequestCommand(val isEnableInProfile: Boolean?) : ViewCommand<AuthorizationView>("checkNotificationRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.checkNotificationRequest(isEnableInProfile)
        }
    }

    inner class SetPasswordStyleCommand(val isPasswordVisible: Boolean) : ViewCommand<AuthorizationView>("setPasswordStyle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setPasswordStyle(isPasswordVisible)
        }
    }

    /**
     * Login and password values are delivered once, so a view that attaches after delivery is not
     * overwritten with this value again.
     */
    inner class SetLoginCommand(val login: String?) : ViewCommand<AuthorizationView>("setLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setLogin(login)
        }
    }

    inner class SetPasswordCommand(val password: String?) : ViewCommand<AuthorizationView>("setPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setPassword(password)
        }
    }

    inner class ShowCallDialogCommand() : ViewCommand<AuthorizationView>("showCallDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.showCallDialog()
        }
    }

    /**
     * The selection is kept with AddToEndSingleStrategy while the list in ShowEnvTypesCommand is
     * one-shot, so a newly attached view gets back only the latest selection.
     */
    inner class SetSelectedEnvTypeCommand(val envBuildType: EnvBuildType?) : ViewCommand<AuthorizationView>("setSelectedEnvType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setSelectedEnvType(envBuildType)
        }
    }

    inner class ShowEnvTypesCommand(val types: List<Env>?, val current: Env?) : ViewCommand<AuthorizationView>("showEnvTypes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.showEnvTypes(types, current)
        }
    }

    /**
     * Only the latest availability flag survives in the queue, because the strategy removes
     * earlier commands of this type.
     */
    inner class SetUpdateAvailabilityCommand(val isDisabled: Boolean) : ViewCommand<AuthorizationView>("setUpdateAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthorizationView) {
            view.setUpdateAvailability(isDisabled)
        }
    }
}
