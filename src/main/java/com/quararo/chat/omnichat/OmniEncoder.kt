/*
 * Prepares socket.io packets for sending. Event and ack packets whose data holds binary are
 * switched to their binary types. Each packet is then passed to the callback either as one string
 * or as a string header followed by its binary buffers. The string has the socket.io layout: type,
 * attachment count and dash, namespace and comma, id, then the data. A JSONArray whose first
 * element is not "message" is rebuilt element by element, so Gson JsonObject elements go in as
 * their own JSON text.
 */
package com.quararo.chat.omnichat

import com.google.gson.JsonObject
import io.socket.hasbinary.HasBinary
import io.socket.parser.Binary
import io.socket.parser.Packet
import io.socket.parser.Parser
import org.json.JSONArray

class OmniEncoder : Parser.Encoder {
    override fun encode(obj: Packet<*>, callback: Parser.Encoder.Callback) {
        // Only EVENT and ACK are promoted, and the type is changed on the passed packet itself, so
        // the caller's packet keeps the binary type afterwards.
        if (obj.type == Parser.EVENT || obj.type == Parser.ACK) {
            if (HasBinary.hasBinary(obj.data)) {
                obj.type =
                    if (obj.type == Parser.EVENT) Parser.BINARY_EVENT else Parser.BINARY_ACK
            }
        }
        // The type is checked again after the promotion above, so a packet that was just promoted
        // takes the binary path.
        if (Parser.BINARY_EVENT != obj.type && Parser.BINARY_ACK != obj.type) {
            callback.call(arrayOf(encodeAsString(obj)))
        } else {
            encodeAsBinary(obj, callback)
        }
    }

    private fun encodeAsString(obj: Packet<*>): String {
        // Starts with the numeric type, e.g. an EVENT (2) with id 5 on namespace "/chat" and data
        // ["x"] becomes 2/chat,5["x"].
        var str = "" + obj.type

        // attachments if we have them
        if (Parser.BINARY_EVENT == obj.type || Parser.BINARY_ACK == obj.type) {
            // The count comes from Binary.deconstructPacket when called from encodeAsBinary.
            str += obj.attachments
            str += "-"
        }

        // if we have a namespace other than `/`
        // we append it followed by a comma `,`
        if (obj.nsp != null && obj.nsp.isNotEmpty() && "/" != obj.nsp) {
            str += obj.nsp
            str += ","
        }

        // immediately followed by the id
        if (obj.id >= 0) {
            str += obj.id
        }

        // json data
        obj.data?.let {
            if (it is JSONArray) {
                // filter is null only when the first element equals "message"; an empty array has
                // no first element, so it still goes through jsonArrayAsString and becomes "[]".
                val filter = it.takeIf { array -> array.opt(0) != "message" }
                if (filter != null) {
                    str += jsonArrayAsString(filter)
                } else {
                    // Arrays starting with "message" are written by org.json's own toString.
                    str += it
                }
            } else {
                // Any non-array data is appended through its toString.
                str += it
            }
        }

        return str
    }

    private fun encodeAsBinary(obj: Packet<*>, callback: Parser.Encoder.Callback) {
        // Binary values are replaced by placeholders, collected into buffers, and counted in the
        // returned packet's attachments.
        val replacedPackets: Binary.DeconstructedPacket = Binary.deconstructPacket(obj)
        val payload: String = encodeAsString(replacedPackets.packet)
        val buffers = replacedPackets.buffers.toMutableList<Any>()
        // The text header must come first, with the buffers after it in placeholder order.
        buffers.add(0, payload)
        callback.call(buffers.toTypedArray())
    }

    /**
     * Gson JsonObject elements go in as-is; every other element is written as org.json writes it.
     */
    private fun jsonArrayAsString(data: JSONArray): String {
        val builder = StringBuilder("[")
        val length = data.length()
        for (i in 0 until length) {
            val model = data.opt(i)
            if (model is JsonObject) {
                builder.append(model)
            } else {
                // Wrapping the value in a one-element array lets org.json quote and escape it, and
                // the slice drops the brackets, e.g. the text a"b becomes ["a\"b"] and then
                // "a\"b".
                val element = JSONArray().put(model).toString()
                builder.append(element, 1, element.length - 1)
            }

            // Commas go between elements only, never after the last one.
            if (i != length - 1) {
                builder.append(",")
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
