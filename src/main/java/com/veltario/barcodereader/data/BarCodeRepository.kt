/*
 * Talks to two back ends for QR codes. Sign-in uses the general Http client. Registration for a
 * meeting goes through the SpaceHttp client as a SpaceRequest and is mapped to a domain model.
 * Registration errors are inspected so that a known "user with id" message becomes UserMissing.
 */
package com.veltario.barcodereader.data

import com.core.models.data.common.ErrorResponse
import com.core.models.data.common.Response
import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.numbers.orZero
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.jsonBody

class BarCodeRepository constructor(
    private val http: Http,
    @SpaceHttp private val spaceHttp: Http,
    private val mobileService: SpaceService.MobileInternalBusiness,
    private val gson: Gson
) {
    /**
     * The code is placed directly in the path "v2/users/login-qr/{code}", and the Completable only
     * reports success or failure.
     */
    fun signInByQrCode(code: String): Completable {
        return http.get(
            path = "v2/users/login-qr/$code",
            url = null,
            type = SignInByQrCodeTypeToken().type,
            builder = {}
        )
    }

    /**
     * The code is turned into a conference room id: toIntOrNull gives null for a non-numeric code
     * such as "12a", and orZero handles that case.
     */
    fun registrationInByQrCode(code: String): Single<RegistrationForMeetings> =
        spaceHttp.post<Single<RegistrationForMeetingsResponse>>(
            path = "",
            url = null,
            type = RegistrationInByQrCodeTypeToken().type,
            builder = {
                jsonBody(
                    SpaceRequest.create(
                        service = mobileService,
                        method = mobileService.registrationForMeetingsMethod.addRegistration,
                        params = RegistrationForMeetingsRequest(
                            conferenceRoomId = code.toIntOrNull().orZero(),
                        )
                    )
                )
            }
        )
            .onErrorResumeNext { error ->
                if (error is HttpError) {
                    // runCatching turns an unreadable error body into null instead of raising a
                    // second error.
                    runCatching {
                        gson.fromJson<Response<out ErrorResponse>>(
                            error.response.errorBody,
                            object : TypeToken<Response<out ErrorResponse>>() {}.type
                        )
                    }.getOrNull()
                        .run {
                            when {
                                // A case-insensitive match on "user with id" maps to UserMissing,
                                // and any other message rethrows the original HttpError.
                                this?.data?.message.orEmpty().contains(
                                    other = "user with id",
                                    ignoreCase = true
                                ) -> Single.error(UserMissing())

                                else -> Single.error(error)
                            }
                        }
                } else {
                    Single.error(error)
                }
            }
            .map(RegistrationForMeetingsResponse::toDomain)
}
