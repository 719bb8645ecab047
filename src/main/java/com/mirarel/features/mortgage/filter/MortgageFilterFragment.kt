/*
 * Mortgage filter fragment that turns on the base class's city selector and fills its arguments
 * bundle from a `BaseMortgageFilterFragment.Arguments` via the base `applyArguments` helper.
 */
package com.mirarel.features.mortgage.filter

import android.os.Bundle
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment

class MortgageFilterFragment : BaseMortgageFilterFragment() {

    override val showCitySelector = true

    companion object {
        fun newInstance(arguments: BaseMortgageFilterFragment.Arguments) = MortgageFilterFragment().apply {
            val bundle = Bundle()
            BaseMortgageFilterFragment.applyArguments(bundle, arguments)
            this.arguments = bundle
        }
    }
}
