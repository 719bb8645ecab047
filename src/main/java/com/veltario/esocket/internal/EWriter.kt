/*
 * Writes one encoded packet per call on the io scheduler without waiting. A null stream sends
 * nothing.
 */
package com.veltario.esocket.internal

import com.veltario.esocket.packet.EPacket
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.OutputStream

internal class EWriter {
    fun write(
        outputStream: OutputStream?,
        packet: EPacket
    ) {
        Single.fromCallable<Unit> {
            outputStream?.let {
                val data = packet.encode()
                ESocketLog.v("send ${data.size} bytes ${data.toReadableUnsignedString()}")
                it.write(data)
                it.flush()
            }
        }.doOnError {
            ESocketLog.d(it.toString())
        }.subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
