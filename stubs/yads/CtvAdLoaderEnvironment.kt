// Stand-in for yads.CtvAdLoaderEnvironment (Yandex Mobile Ads, R8-internal): what a CTV ad loader is built with; Kotlin, as its callers name the arguments.
package yads

import android.content.Context

class CtvAdLoaderEnvironment(val context: Context)
