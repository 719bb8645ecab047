/*
 * Sealed set of user roles; each object carries the string name it is matched by, and UNKNOWN
 * carries an empty one.
 */
package com.quararo.profile.ries.data

import com.core.stuffs.string.empty

sealed class UserRole constructor(val name: String) {

    object PHOTOGRAPH : UserRole("photograph")

    object MANAGER : UserRole("manager")

    object REALTOR : UserRole("rieltor")

    object ADMIN : UserRole("admin")

    object UNKNOWN : UserRole(String.empty())

}
