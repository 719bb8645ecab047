/*
 * Type token telling spaceHttp to return a Single of RegistrationForMeetingsResponse.
 */
package com.veltario.barcodereader.data

import io.reactivex.Single
import network.types.TypeToken

internal class RegistrationInByQrCodeTypeToken : TypeToken<Single<RegistrationForMeetingsResponse>>()
