/*
 * Adds the items of a menu resource to the toolbar's current menu through a MySupportMenuInflater
 * built on the toolbar's context.
 */
package com.core.stuffs.android.view

import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import com.core.stuffs.android.temp.MySupportMenuInflater

fun Toolbar.inflateMenuByLocalise(@MenuRes menuRes: Int){
  val inflater = MySupportMenuInflater(context)
  inflater.inflate(menuRes, menu)
}
