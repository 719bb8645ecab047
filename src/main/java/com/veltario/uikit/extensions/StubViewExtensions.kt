/*
 * Presets that fill a stub view with a standard error screen: the shared error title, retry button
 * text and an icon. Service and network errors differ only in their description and icon. The
 * shorter overloads pass through to the full network-error variant with the icon space shown.
 */
package com.veltario.uikit.extensions

import com.veltario.uikit.R
import com.veltario.uikit.StubFashionView
import com.veltario.uikit.StubView

/**
 * Only this preset forwards isActionVisible and a separate callAction to fill, and it keeps the
 * action hidden unless the caller asks for it.
 */
fun StubFashionView.fillAsServiceError(errorAction: (() -> Unit)? = null,
                                       isActionVisible: Boolean = false,
                                       showIconSpace: Boolean = true,
                                       callAction: (() -> Unit)? = null) =
    fill(
        title = R.string.shared_error,
        description = R.string.shared_error_service,
        errorActionText = R.string.shared_retry,
        isActionVisible = isActionVisible,
        errorAction = errorAction,
        icon = R.drawable.ic_server_error,
        showIconSpace = showIconSpace,
        action = callAction
    )

/**
 * This StubView variant has no defaults, so callers must choose both the retry handler and the
 * icon spacing.
 */
fun StubView.fillAsNetworkError(errorAction: (() -> Unit)?, showIconSpace: Boolean) = fill(
    title = R.string.shared_error,
    description = R.string.shared_error_connection,
    errorActionText = R.string.shared_retry,
    errorAction = errorAction,
    icon = R.drawable.ic_no_internet,
    showIconSpace = showIconSpace
)

fun StubFashionView.fillAsNetworkError(errorAction: (() -> Unit)?, showIconSpace: Boolean) =
    fill(
        title = R.string.shared_error,
        description = R.string.shared_error_connection,
        errorActionText = R.string.shared_retry,
        errorAction = errorAction,
        icon = R.drawable.ic_no_internet,
        showIconSpace = showIconSpace
    )

/**
 * Same as the two-argument variant, with showIconSpace set to true.
 */
fun StubFashionView.fillAsNetworkError(errorAction: (() -> Unit)?) =
    fillAsNetworkError(errorAction, true)

/**
 * Wraps the listener in a lambda, so a retry tap calls onStubErrorActionClick on it.
 */
fun StubView.fillAsNetworkError(stubViewListener: StubView.StubViewListener) =
    fillAsNetworkError({ stubViewListener.onStubErrorActionClick() }, true)
