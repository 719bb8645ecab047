/*
 * Lists bank programs and a programs-count label in one EasyAdapter, and the two delegates choose
 * their items by type.
 */
package com.quararo.mortgageui.bankwithprograms

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.mortgageui.bankwithprograms.BankProgramDelegate.BankProgramsListener

class BankProgramsAdapter(listener: BankProgramsListener) : EasyAdapter<Any>(
    BankProgramDelegate(listener),
    BankProgramsCountDelegate()
)
