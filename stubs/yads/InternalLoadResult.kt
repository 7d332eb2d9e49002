// Stand-in for yads.InternalLoadResult (Yandex Mobile Ads, R8-internal): the result of a suspending load.
package yads

sealed class InternalLoadResult {
    class Success(val value: InternalAd) : InternalLoadResult()

    class Failure(val error: InternalLoadError) : InternalLoadResult()
}
