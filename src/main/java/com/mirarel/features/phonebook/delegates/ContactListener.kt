/*
 * Click callbacks for contact rows; the empty defaults let implementers override only one.
 */
package com.mirarel.features.phonebook.delegates

interface ContactListener {
  fun onAgentContactClick(id: Long) {}
  fun onSpecialistContactClick(id: Long) {}
}
