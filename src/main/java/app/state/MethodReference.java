/*
 * Passes all six arguments unchanged to the Kotlin runtime's function-reference base, where arity
 * is the parameter count and receiver the bound object.
 */
package app.state;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a method of a bound receiver, named by its JVM signature.
 */
public class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
