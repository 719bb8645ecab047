/*
 * New subscribers get the latest refresh flag, which is false until another value is accepted.
 */
package com.mirarel.features.phonebook

import com.jakewharton.rxrelay2.BehaviorRelay

class ContactsHolder {
    val needRefresh: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
