/*
 * Passes QR code sign-in and meeting registration straight through to BarCodeRepository and adds
 * no logic of its own.
 */
package com.veltario.barcodereader.data

import io.reactivex.Completable
import io.reactivex.Single

class BarCodeInteractor constructor(private val barCodeRepository: BarCodeRepository){

    fun signInByQrCode(code: String): Completable =
        barCodeRepository.signInByQrCode(code)

    fun registrationInByQrCode(code: String): Single<RegistrationForMeetings> =
        barCodeRepository.registrationInByQrCode(code)
}
