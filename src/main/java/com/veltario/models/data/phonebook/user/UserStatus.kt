/*
 * Maps each user status to a numeric id; getById returns ACTIVE for any unknown id.
 */
package com.veltario.models.data.phonebook.user

enum class UserStatus(val id: Int) {
    ACTIVE (1),
    SICK(2),
    DECREE (4),
    VACATION (8),
    FIRED(16);

    companion object {
        fun getById(id: Int): UserStatus {
            return UserStatus.values().find { it.id == id } ?: ACTIVE
        }
    }
}
