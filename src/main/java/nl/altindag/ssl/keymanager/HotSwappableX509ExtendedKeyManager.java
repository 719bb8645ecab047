/*
 * Key manager that hands the given X509ExtendedKeyManager to its delegating superclass and adds no
 * members of its own.
 */
package nl.altindag.ssl.keymanager;

import javax.net.ssl.X509ExtendedKeyManager;

public final class HotSwappableX509ExtendedKeyManager extends DelegatingX509ExtendedKeyManager {

    public HotSwappableX509ExtendedKeyManager(X509ExtendedKeyManager delegate) {
        super(delegate);
    }

}
