/*
 * Marks factories whose requests carry a body and supplies the Http that converts JSON bodies.
 */
package network.dsl

import network.Http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

interface BodyContext {

    /**
     * 发送请求的类
     */
    val http: Http

    companion object {

        /**
         * Comment:FormData 的 MediaType
         */
        internal val MEDIA_TYPE_FORM_DATA: MediaType = "application/x-www-form-urlencoded".toMediaType()
    }

}
