/*
 * Declares an empty class with no members in this package.
 */
package com.mirarel.receivers.incomingcall

class IncomingCallPermissionsApiModelOutline0
