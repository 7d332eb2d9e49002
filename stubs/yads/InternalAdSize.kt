// Stand-in for the Yandex Mobile Ads internal banner size (R8-internal): width and height in dp, fixed or flexible.
package yads

class InternalAdSize(val width: Int, val height: Int, val isFlexible: Boolean)
