// Stand-in for yads.InternalLoadError (Yandex Mobile Ads, R8-internal): why a load failed.
package yads

class InternalLoadError(
    val code: Int,
    val description: String,
    val displayMessage: String,
    val adUnitId: String?,
)
