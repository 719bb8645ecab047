/*
 * Receives the Http client bound under the FailFastHttp qualifier through its constructor; the
 * companion object is empty.
 */
package com.quararo.objects.opa.viewscount

import com.core.models.data.common.FailFastHttp
import javax.inject.Inject
import network.Http

class ObjectViewsCountRepository @Inject constructor(@FailFastHttp private val http: Http) {

    companion object
}
