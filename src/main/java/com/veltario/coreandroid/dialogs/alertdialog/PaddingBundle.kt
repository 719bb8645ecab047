/*
 * Declares an empty class with no members, state or behavior.
 */
package com.veltario.coreandroid.dialogs.alertdialog

class PaddingBundle
