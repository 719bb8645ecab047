// Stand-in for the Parse SDK (com.parse): an error from the Parse server.
package com.parse;

public class ParseException extends Exception {
    public static final int CONNECTION_FAILED = 100;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
