/*
 * Type token telling Http to return the QR sign-in result as a Completable.
 */
package com.veltario.barcodereader.data

import io.reactivex.Completable
import network.types.TypeToken

internal class SignInByQrCodeTypeToken : TypeToken<Completable>()
