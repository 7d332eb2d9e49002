// Stand-in for the Yandex Mobile Ads internal binding error (R8-internal): a failure reason's name and message.
package yads

class InternalBindError(val reason: String, val message: String?)
