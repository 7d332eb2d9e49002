/*
 * Bridges a completed Play services Task to a coroutine Continuation by mapping the task's outcome
 * to a Result and resuming with it.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Resumes the continuation with the completed task's result, its failure, or a
 * CancellationException when the task was cancelled.
 */
class ClickRouterListener<T>(private val continuation: Continuation<T>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        // Order matters: a stored exception wins, then cancellation. task.result is read only for
        // a successful task, because reading it on a failed or cancelled task throws instead of
        // returning.
        val result: Result<T> = when {
            exception != null -> Result.failure(exception)
            task.isCanceled -> Result.failure(CancellationException("Task $task was cancelled normally."))
            else -> Result.success(task.result)
        }
        continuation.resumeWith(result)
    }
}
