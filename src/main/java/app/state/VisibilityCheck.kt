package app.state

import descriptors.ElementDescriptor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that records on its reader whether an element is required and nullable. */
class VisibilityCheck(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<ElementDescriptor, Int, Any?> {
    override fun invoke(descriptor: ElementDescriptor, index: Int): Boolean {
        val reader = receiver as OptionalFieldReader
        // True only for a required element whose own descriptor is nullable. The same value is
        // stored on the reader, which must be an OptionalFieldReader.
        val result = !descriptor.isOptional(index) && descriptor.elementAt(index).isNullable()
        reader.found = result
        return result
    }
}
