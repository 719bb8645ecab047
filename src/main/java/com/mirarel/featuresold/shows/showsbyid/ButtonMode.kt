/*
 * Lists the modes a screen can use for its buttons, including none.
 */
package com.mirarel.featuresold.shows.showsbyid

enum class ButtonMode {
  SELECTION_AND_CREATE,
  SELECTION,
  CREATE,
  BACK,
  NONE
}
