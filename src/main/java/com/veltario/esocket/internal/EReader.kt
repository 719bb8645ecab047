/*
 * Turns an InputStream into decoded packets. Every 200 ms on the io scheduler, one bounded read is
 * made. Non-empty reads are joined to leftover bytes, split into length-prefixed frames, logged
 * and decoded. Packets arrive on the Android main thread. The local pending buffer is the only
 * state kept between ticks. It holds a partial prefix or packet until more bytes come. Errors are
 * logged and then passed downstream.
 */
package com.veltario.esocket.internal

import com.veltario.esocket.internal.coders.BytesDecoder
import com.veltario.esocket.packet.EPacket
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

internal class EReader {

    fun observe(
        inputStream: InputStream
    ): Observable<EPacket> {
        // Leftover bytes from the previous read; they are placed before the next non-empty read
        // and then cleared.
        var pending = ByteArray(0)
        return Observable.interval(PERIOD_TIME, TimeUnit.MILLISECONDS, Schedulers.io())
            .map {
                inputStream.customReadBytes()
            }
            .filter { it.isNotEmpty() }
            .map { (pending + it).also { pending = ByteArray(0) } }
            .switchMap {
                // split the received bytes into packets, each prefixed by a two-byte length
                Observable.create<ByteArray> { emitter ->
                    var start = 0
                    var end = 0
                    while (start < it.size) {
                        if (start + 2 > it.size) {
                            ESocketLog.d("Incomplete length prefix at position $start of ${it.size}")
                            pending = it.copyOfRange(start, it.size)
                            break
                        }
                        // The frame length adds the two prefix bytes: a prefix value of 3 at start
                        // 0 gives end 5, so bytes 0 to 4 are emitted.
                        end = start + with(BytesDecoder) { it.decodeShort(start) } + 2
                        // A negative length stops splitting and drops the rest of this read; a
                        // packet past the buffer is kept for the next read.
                        if (end < start + 2) {
                            ESocketLog.d("Invalid packet length at position $start of ${it.size}")
                            break
                        }
                        // Example: an 8-byte read with a frame at 5 that declares 4 gives end 11,
                        // so bytes 5 to 7 wait in pending.
                        if (end > it.size) {
                            ESocketLog.d("Incomplete packet at position $start of ${it.size}")
                            pending = it.copyOfRange(start, it.size)
                            break
                        }
                        val data = it.copyOfRange(start, end)
                        emitter.onNext(data)
                        start = end
                    }
                }
            }
            .map {
                ESocketLog.v("receive ${it.size} bytes ${it.toReadableUnsignedString()}")
                // decode receives the whole frame, including its length prefix.
                EPacket.decode(it)
            }
            .doOnError { ESocketLog.e(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun InputStream.customReadBytes(): ByteArray {
        // This sets only the capacity, since a single read adds at most BUFFER_SIZE bytes.
        val buffer = ByteArrayOutputStream(maxOf(BUFFER_SIZE, available()))
        // do not use this.copyTo(buffer) - return immediately when stream is not ready
        this.customCopyTo(buffer, BUFFER_SIZE)
        return buffer.toByteArray()
    }

    // a single read instead of copying until the end of the stream
    private fun InputStream.customCopyTo(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        if (bytes > 0) {
            out.write(buffer, 0, bytes)
        }
        // The count, or -1 at end of stream, is ignored by customReadBytes, which only sees an
        // empty result.
        return bytes.toLong()
    }

    companion object {
        private const val PERIOD_TIME = 200L
        private const val BUFFER_SIZE = 2048
    }
}
