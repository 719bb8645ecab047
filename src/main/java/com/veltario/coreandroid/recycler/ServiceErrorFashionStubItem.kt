/*
 * A stub item preset with the service error text; its retry and call callbacks are optional and
 * both default to null.
 */
package com.veltario.coreandroid.recycler

import com.veltario.coreandroid.R

class ServiceErrorFashionStubItem(errorAction: (() -> Unit)? = null, callAction: (() -> Unit)? = null) : StubFashionItem(
    description = R.string.shared_error_service,
    errorAction = errorAction,
    action = callAction
)
