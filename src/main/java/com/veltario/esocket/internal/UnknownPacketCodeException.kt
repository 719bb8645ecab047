/*
 * Signals a packet code with no known tuple decoding. The message lists its bytes as signed
 * values.
 */
package com.veltario.esocket.internal

import com.veltario.esocket.packet.PacketCode

internal class UnknownPacketCodeException(
    packetCode: PacketCode,
    data: String
) : IllegalArgumentException("Unknown PacketCode ${packetCode.bytes.toReadableString()} with data $data for tuple decoding")
