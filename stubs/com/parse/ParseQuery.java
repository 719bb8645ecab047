// Stand-in for the Parse SDK (com.parse): a query of one class. No Parse server is reachable, so every query fails with
// CONNECTION_FAILED and the callers keep their cached or bundled data.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.List;

public class ParseQuery<T extends ParseObject> {
    private final String className;
    private int limit = -1;

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public ParseQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public Task<List<T>> findInBackground() {
        String server = Parse.getServer();
        return Task.forError(new ParseException(ParseException.CONNECTION_FAILED,
                "Parse server " + (server == null ? "(not initialized)" : server) + " is not reachable for class " + className));
    }
}
