/*
 * Unchecked security exception that only wraps an underlying cause, with no message constructor.
 */
package nl.altindag.ssl.exception;

public final class GenericIOException extends GenericSecurityException {

    public GenericIOException(Throwable cause) {
        super(cause);
    }

}
