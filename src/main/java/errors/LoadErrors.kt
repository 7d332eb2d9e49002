package errors

import com.cleversolutions.ads.AdError
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.mediation.core.AdContext

/** Fails a load with a renderer's error: a timeout (6) as the timeout, else an internal error. */
object LoadErrors {
    @JvmStatic
    fun notifyError(request: AdContext, exception: AdRenderException) {
        request.fail(
            if (exception.code == 6) AdError.TIMEOUT
            else AdError(AdError.INTERNAL_ERROR, exception.message)
        )
    }
}
