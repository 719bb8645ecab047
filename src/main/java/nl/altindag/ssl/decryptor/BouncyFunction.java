package nl.altindag.ssl.decryptor;

import java.io.IOException;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCSException;

/**
 * Represents a {@code BouncyFunction}, a simplified function whose
 * {@code apply} may throw the Bouncy Castle and IO exceptions. It only has
 * methods {@code apply} and {@code andThen}.
 * <p>
 * The interface contains only one abstract method which is the
 * {@code BouncyFunction#apply}
 * <p>
 * The {@code BouncyFunction#andThen} is a default method that will be inherited
 * together with the {@code BouncyFunction#apply}
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */
@FunctionalInterface
public interface BouncyFunction<T, R> {

    /**
     * The result of this apply is passed to after. If this apply throws, after is never called.
     * Exceptions from either step propagate unchanged.
     */
    default <V> BouncyFunction<T, V> andThen(BouncyFunction<? super R, ? extends V> after) {
        return t -> after.apply(apply(t));
    }

    /**
     * Declares the checked exceptions that lambdas over Bouncy Castle parsing may throw.
     */
    R apply(T t) throws OperatorCreationException, PKCSException, IOException;

}
