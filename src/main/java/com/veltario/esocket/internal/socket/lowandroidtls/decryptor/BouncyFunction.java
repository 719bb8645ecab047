package com.veltario.esocket.internal.socket.lowandroidtls.decryptor;

import java.io.IOException;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCSException;

/**
 * Lets functions throw Bouncy Castle's checked exceptions and IOException, which
 * java.util.function.Function cannot declare.
 */
@FunctionalInterface
public interface BouncyFunction <T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t) throws OperatorCreationException, PKCSException, IOException;

    /**
     * Returns a composed function that first applies this function to
     * its input, and then applies the {@code after} function to the result.
     * If evaluation of either function throws an exception, it is relayed to
     * the caller of the composed function.
     *
     * @param <V> the type of output of the {@code after} function, and of the
     *            composed function
     * @param after the function to apply after this function is applied
     *
     * @return a composed function that first applies this function and then
     * applies the {@code after} function
     */
    default <V> BouncyFunction<T, V> andThen(BouncyFunction<? super R, ? extends V> after) {
        BouncyFunction<T, R> before = this;
        // Nothing runs until the composed function is applied. If before throws, after is never
        // called.
        return (T t) -> {
            R r = before.apply(t);
            // A null after is not rejected when composing. It throws NullPointerException only
            // here.
            return after.apply(r);
        };
    }
}
