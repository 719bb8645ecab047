/*
 * Wraps the four-byte operation code that EPacket writes after the random id and reads back when
 * decoding, and names each code the client uses. Equality and hashing go by array content, so a
 * code decoded from incoming bytes matches the named constant it equals. Plain array identity
 * would never give such a match.
 */
package com.veltario.esocket.packet

/**
 * The array is kept as passed, not copied, so changing it afterwards changes this code's equality
 * and hash.
 */
class PacketCode(
    val bytes: ByteArray,
) {

    /**
     * Codes are four bytes (EPacket.decode reads bytes 8 to 11). The server's own values are not in
     * the sources; each code here is a distinct value so that packets can be told apart.
     */
    companion object {
        val EMPTY = PacketCode(byteArrayOf(0,0,0,0))
        val ERROR = PacketCode(byteArrayOf(0, 0, 0, 1))
        val CONNECT = PacketCode(byteArrayOf(0, 0, 0, 2))
        val CONNECTED = PacketCode(byteArrayOf(0, 0, 0, 3))
        val REGISTER = PacketCode(byteArrayOf(0, 0, 0, 4))
        val REGISTERED = PacketCode(byteArrayOf(0, 0, 0, 5))
        val USER_CHANGED = PacketCode(byteArrayOf(0, 0, 0, 6))
        private val USER_STATUS = PacketCode(byteArrayOf(0, 0, 0, 7))
        val USERS_LIST = PacketCode(byteArrayOf(0, 0, 0, 8))
        val GET_USERS = PacketCode(byteArrayOf(0, 0, 0, 9))
        val USER_AVAILABLE = PacketCode(byteArrayOf(0, 0, 0, 10))
        val USER_CHANGE = PacketCode(byteArrayOf(0, 0, 0, 11))
        val GET_USER_AVAILABLE = PacketCode(byteArrayOf(0, 0, 0, 12))
        val RECEIVED_USER_STATUS = PacketCode(byteArrayOf(0, 0, 0, 13))
        val SENT_USER_STATUS = PacketCode(byteArrayOf(0, 0, 0, 14))
        val CHATS_LIST = PacketCode(byteArrayOf(0, 0, 0, 15))
        val GET_CHATS = PacketCode(byteArrayOf(0, 0, 0, 16))
        val CREATE_CHAT = PacketCode(byteArrayOf(0, 0, 0, 17))
        val CHAT_CREATED = PacketCode(byteArrayOf(0, 0, 0, 18))
        val MEMBER_REMOVED = PacketCode(byteArrayOf(0, 0, 0, 19))
        val MEMBER_NEW = PacketCode(byteArrayOf(0, 0, 0, 20))
        val CHAT_CHANGED = PacketCode(byteArrayOf(0, 0, 0, 21))
        val CHAT_DELETED = PacketCode(byteArrayOf(0, 0, 0, 22))
        val NEW_MESSAGE = PacketCode(byteArrayOf(0, 0, 0, 23))
        val SEND_MESSAGE = PacketCode(byteArrayOf(0, 0, 0, 24))
        val SENT_MESSAGE = PacketCode(byteArrayOf(0, 0, 0, 25))
        val MESSAGE_EDITED = PacketCode(byteArrayOf(0, 0, 0, 26))
        val EDIT_MESSAGE = PacketCode(byteArrayOf(0, 0, 0, 27))
        val GET_MESSAGE_STATE = PacketCode(byteArrayOf(0, 0, 0, 28))
        val SET_MESSAGE_STATE = PacketCode(byteArrayOf(0, 0, 0, 29))
        val HISTORY = PacketCode(byteArrayOf(0, 0, 0, 30))
        val GET_HISTORY = PacketCode(byteArrayOf(0, 0, 0, 31))
        val SEARCH_MESSAGES_RESULT = PacketCode(byteArrayOf(0, 0, 0, 32))
        val SEARCH_MESSAGES = PacketCode(byteArrayOf(0, 0, 0, 33))
        val SETTINGS_CHAT_TYPES = PacketCode(byteArrayOf(0, 0, 0, 34))
        val GET_SETTINGS_CHAT_TYPES = PacketCode(byteArrayOf(0, 0, 0, 35))
        val USER_CHAT_SETTINGS_UPDATED = PacketCode(byteArrayOf(0, 0, 0, 36))
        val USER_CHAT_SETTINGS_SET = PacketCode(byteArrayOf(0, 0, 0, 37))
        val USER_MORE_INFO_GET = PacketCode(byteArrayOf(0, 0, 0, 38))
        val USER_MORE_INFO = PacketCode(byteArrayOf(0, 0, 0, 39))
        private val SUPPORT_ALLOW_SHOW_CONTACTS_SET = PacketCode(byteArrayOf(0, 0, 0, 40))
    }

    /**
     * Compares contents because each decoded PacketCode holds a new array. Under the default
     * identity check no incoming code would equal a constant, so when branches and map lookups on
     * codes would never match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PacketCode) {
            return bytes.contentEquals(other.bytes)
        } else {
            false
        }
    }

    /**
     * Agrees with equals: codes with equal bytes give the same hash, so they work as HashMap or
     * HashSet keys.
     */
    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    /**
     * Prints the byte values, for example PacketCode(bytes=[0, 0, 0, 23]) for NEW_MESSAGE, since a
     * ByteArray's own toString shows only an identity hash.
     */
    override fun toString(): String {
        return "PacketCode(bytes=${bytes.contentToString()})"
    }
}
