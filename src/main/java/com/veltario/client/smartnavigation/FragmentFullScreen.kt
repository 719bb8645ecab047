package com.veltario.client.smartnavigation

/**
 * Screen with fragment as own screen
 * For unique fragment like as activity
 */
abstract class FragmentFullScreen : FragmentScreen()
