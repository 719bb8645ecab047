/*
 * Describes the alerts the UI kit can show as a closed set of presets. The sealed base holds
 * string resource ids for title, body and button, two click callbacks and display flags. Each
 * subclass fixes the three ids and passes the caller's callbacks and flags through unchanged. A
 * null id leaves that slot without text, and every variant with a null button id also pins
 * onButtonClick to a no-op. Because the class is sealed, a when over AlertUi can cover every
 * preset without an else branch.
 */
package com.veltario.uikit.alert

import androidx.annotation.StringRes
import com.veltario.uikit.R

sealed class AlertUi(
    @StringRes val titleRes: Int?,
    @StringRes val textRes: Int?,
    @StringRes val buttonTextRes: Int?,
    val onButtonClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val isCloseIconVisible: Boolean,
    private val isAutoClose: Boolean
) {

    /**
     * Singleton with every id null, no-op callbacks and the close icon hidden; being an object,
     * all references share one instance, so comparing against it is an identity check.
     */
    object Empty : AlertUi(
        titleRes = null,
        textRes = null,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = {},
        isCloseIconVisible = false,
        isAutoClose = false
    )

    /**
     * The subclasses are plain classes rather than data classes, so two alerts built from the same
     * arguments are not equal. onButtonClick has no default, so callers must say what retry does.
     */
    class SimpleError(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.errors_has_occurred,
        buttonTextRes = R.string.shared_retry,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Same body as SimpleError, but the button id is null and its action fixed to a no-op, so the
     * constructor offers no button parameter.
     */
    class SimpleErrorWithoutButton(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.errors_has_occurred,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Sets title, body and button, e.g. NetworkError(onButtonClick = ::reload) yields
     * shared_network_error, shared_check_internet and shared_retry.
     */
    class NetworkError(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = R.string.shared_network_error,
        textRes = R.string.shared_check_internet,
        buttonTextRes = R.string.shared_retry,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Keeps NetworkError's title and body but drops the button and its action.
     */
    class NetworkErrorWithoutButton(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = R.string.shared_network_error,
        textRes = R.string.shared_check_internet,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Body-only message with retry; the title stays null.
     */
    class ServiceError(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.shared_service_error,
        buttonTextRes = R.string.shared_retry,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * ServiceError text with the button id null and the action a no-op.
     */
    class ServiceErrorWithoutButton(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.shared_service_error,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * No button parameter exists, so the expired-session message can only be dismissed through
     * onCloseClick or the close icon.
     */
    class SessionHasExpiredError(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.auth_session_expired,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Title and body without a button; close behaviour comes from the caller.
     */
    class UserNotFound(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = R.string.shared_user_not_found,
        textRes = R.string.shared_user_not_registered_in_system,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Body-only preset with no title and no button.
     */
    class QrCodeError(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.qr_code_error_message,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Reuses errors_has_occurred as the title, whereas SimpleError uses the same id as its body.
     */
    class AddressNotFoundError(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = R.string.errors_has_occurred,
        textRes = R.string.deeplink_object_not_found,
        buttonTextRes = R.string.shared_retry,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Also titled errors_has_occurred, with the video message as body and no button.
     */
    class VideoPlayingError(
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = R.string.errors_has_occurred,
        textRes = R.string.video_playing_error,
        buttonTextRes = null,
        onButtonClick = {},
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

    /**
     * Retry preset whose body is the cost calculation message; the title stays null.
     */
    class CostCalculationError(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {},
        isCloseIconVisible: Boolean = true,
        isAutoClose: Boolean = true
    ) : AlertUi(
        titleRes = null,
        textRes = R.string.shared_cost_calculation_error,
        buttonTextRes = R.string.shared_retry,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        isCloseIconVisible = isCloseIconVisible,
        isAutoClose = isAutoClose
    )

}
