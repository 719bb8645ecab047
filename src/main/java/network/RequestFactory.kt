/*
 * Builds the Request that a call creates when first executed.
 */
package network

import okhttp3.Request

interface RequestFactory {
    fun create(): Request
}
