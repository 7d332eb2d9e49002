/*
 * Maps the network SDK's ComponentError to the mediation's AdError by its errorCode, using shared
 * AdError constants or a new AdError that carries the network's message.
 */
package errors

import com.cleversolutions.ads.AdError
import com.vallania.sdk.flow.model.ComponentError

/** The Maticoo (vallania) SDK's errors as the mediation's: no fill, timeout, connection, setup (10), else internal. */
object ErrorConverter {
    @JvmStatic
    fun toAdError(error: ComponentError): AdError = when (error.errorCode) {
        ComponentError.LOAD_FAILED_NO_FILL -> AdError.NO_FILL
        // Both the load timeout and the component timeout report as the same TIMEOUT.
        ComponentError.LOAD_FAILED_TIME_OUT,
        ComponentError.LOAD_FAILED_COMPONENT_TIME_OUT -> AdError.TIMEOUT
        ComponentError.LOAD_FAILED_NETWORK_ERROR -> AdError.NO_CONNECTION
        ComponentError.LOAD_FAILED_SDK_NOT_INITIALIZED -> AdError.NOT_INITIALIZED
        // These three codes share the configuration error code and keep the network's message, and
        // any code not listed here becomes INTERNAL_ERROR.
        ComponentError.INIT_FAILED_INVALID_CONFIGURATION,
        ComponentError.LOAD_FAILED_EMPTY_UNIT_ID,
        ComponentError.LOAD_FAILED_PLACEMENT_NOT_FOUND -> AdError(AdError.CONFIGURATION_ERROR_CODE, error.message)
        else -> AdError(AdError.INTERNAL_ERROR, error.message)
    }
}
