/*
 * Settles the race between a suspending caller and the code that resumes it with one atomic flag.
 * Whichever of getResult and resumeWith moves the flag first decides whether the result is
 * returned directly or passed on to the delegate later. prepare resets both for reuse.
 */
package coroutines

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation that takes one result for a suspending call: a result that comes before
 * getResult is returned at once; one that comes after is passed on to the delegate.
 * resumeMode says how the delegate is resumed (1: from the thread that delivers the result).
 */
class SuspendedContinuation<T>(val resumeMode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    // 0: nothing decided yet, 1: the caller suspended, 2: the result is in.
    private val decision = AtomicInteger(0)

    @Volatile
    private var result: Result<T>? = null

    override val context: CoroutineContext
        get() = delegate.context

    /** Readies the continuation for its one result. */
    fun prepare() {
        result = null
        decision.set(0)
    }

    /** The result when it is already in (a failure is thrown), otherwise the suspend marker. */
    fun getResult(): Any? {
        if (decision.compareAndSet(0, 1)) return COROUTINE_SUSPENDED
        return result!!.getOrThrow()
    }

    override fun resumeWith(result: Result<T>) {
        // The result is stored before the flag flips, so a getResult that loses the race still
        // finds it. The volatile field makes that write visible across threads.
        this.result = result
        if (decision.compareAndSet(0, 2)) return
        // The caller has already suspended, so the delegate must be resumed here. The 1-to-2 step
        // ensures this happens at most once, and a later resumeWith finds both exchanges failing.
        if (decision.compareAndSet(1, 2)) delegate.resumeWith(result)
    }
}
