/*
 * A stub item preset with the connection error text that passes on only a retry callback.
 */
package com.veltario.coreandroid.recycler

import com.veltario.coreandroid.R

class NoNetworkFashionStubItem(
    errorAction: () -> Unit,
) : StubFashionItem(
    description = R.string.shared_error_connection,
    errorAction = errorAction,
)
