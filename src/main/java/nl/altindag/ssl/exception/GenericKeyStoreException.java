/*
 * Final unchecked security exception whose single constructor wraps an underlying cause.
 */
package nl.altindag.ssl.exception;

public final class GenericKeyStoreException extends GenericSecurityException {

    public GenericKeyStoreException(Throwable cause) {
        super(cause);
    }

}
