/*
 * Models a user's contact details: a visibility flag, typed phone numbers and an optional email,
 * together with the kind of request they answer. The enums turn integer codes back into request
 * and phone types.
 */
package com.core.models.data.chat.echat

class UserMoreInfo(
    private val requestType: UserMoreInfo.RequestType,
    private val id: Long,
    val contactsIsVisible: Boolean,
    val phones: List<Phone>,
    val email: String?
) {

    data class Phone(
        val type: PhoneTypes,
        val number: String
    )

    enum class RequestType(val value: Int) {
        EMPLOYEE_ABOUT_CLIENT(1), EMPLOYEE_ABOUT_EMPLOYEE(2), CLIENT_ABOUT_EMPLOYEE(3);

        companion object {
            fun fromValue(value: Int): RequestType {
                // Unknown codes fall back to EMPLOYEE_ABOUT_CLIENT instead of failing.
                return values().find { it.value == value } ?: EMPLOYEE_ABOUT_CLIENT
            }
        }
    }

    enum class PhoneTypes(val value: Int) {
        UNKNOWN(0),
        CLIENT_IN_LK(1),
        CLIENT_IN_RIES(2),
        EMPLOYEE_CORPORATE(3),
        EMPLOYEE_PERSONAL(4),
        EMPLOYEE_REPLACEMENT(5);

        companion object {
            fun fromValue(value: Int): PhoneTypes {
                // Unmatched codes map to UNKNOWN, so 9 gives UNKNOWN.
                return values().find { it.value == value } ?: UNKNOWN
            }
        }
    }
}
