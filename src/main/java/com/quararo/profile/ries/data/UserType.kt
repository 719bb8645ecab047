/*
 * Lists four user kinds, and its companion keeps numeric ids as constants. getPhotographIds builds
 * a new list of four of those ids on every call and leaves ROP_ID out.
 */
package com.quararo.profile.ries.data

enum class UserType {

    REALTOR,
    MANAGER,
    ROP,
    OTHER;

    companion object {

        fun getPhotographIds() = listOf(PHOTOGRAPH_ID, ELDER_PHOTOGRAPH_ID, PHOTOGRAPH_HELPER_ID, CORPORATE_PHOTOGRAPH_ID)

        const val PHOTOGRAPH_ID = 58
        const val ROP_ID = 190
        const val PHOTOGRAPH_HELPER_ID = 349
        const val ELDER_PHOTOGRAPH_ID = 310
        const val CORPORATE_PHOTOGRAPH_ID = 502

    }

}
