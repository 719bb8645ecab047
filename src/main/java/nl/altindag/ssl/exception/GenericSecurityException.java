/*
 * Unchecked base exception built from either a plain message or a wrapped cause.
 */
package nl.altindag.ssl.exception;

public class GenericSecurityException extends RuntimeException {

    public GenericSecurityException(String message) {
        super(message);
    }

    public GenericSecurityException(Throwable cause) {
        super(cause);
    }

}
