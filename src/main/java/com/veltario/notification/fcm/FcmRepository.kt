/*
 * Keeps a flag in key-value storage that says whether the push token still has to be sent to the
 * server, and posts a token registration request.
 */
package com.veltario.notification.fcm

import com.veltario.notification.data.network.fcm.UpdateRegisterTokenRequest
import com.veltario.notification.di.EChatHttp
import com.dratatix.KeyValueStorage

import io.reactivex.Single

import network.Http
import network.dsl.jsonBody

class FcmRepository(
    @EChatHttp private val eHttp: Http,
    private val http: Http,
    private val keyValueStorage: KeyValueStorage
) {
    fun saveNeedUpdateToken(needRefresh: Boolean) {
        keyValueStorage.putBoolean(NEED_UPDATE_FCM_TOKEN, needRefresh)
    }

    fun needUpdateToken(): Boolean {
        // A flag that was never saved reads as false.
        return keyValueStorage.getBoolean(NEED_UPDATE_FCM_TOKEN, defValue = false)
    }

    fun registerTokenInDevelopers(request: UpdateRegisterTokenRequest): Single<Any> {
        // Sent through the unqualified http client, not eHttp, as a POST to v1/fcm/save with the
        // request serialized as a JSON body.
        return http.post<Single<Any>>("v1/fcm/save") {
            jsonBody(request)
        }
    }

    companion object {
        /**
         * Storage key shared by the save and read methods.
         */
        private const val NEED_UPDATE_FCM_TOKEN = "NEED_UPDATE_FCM_TOKEN"
    }
}
