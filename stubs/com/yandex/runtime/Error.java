// Stand-in for Yandex MapKit's runtime (com.yandex.runtime): the error type its listeners receive.
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
