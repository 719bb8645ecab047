/*
 * Provides a singleton ScreenElementKey that the factory attaches to every bank-condition cell.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object BankParamsKey: ScreenElementKey
