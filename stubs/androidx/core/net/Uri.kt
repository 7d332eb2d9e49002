// Stand-in for androidx.core.net's Uri.kt (AndroidX Core KTX): the String.toUri() extension, written in Kotlin because Java has no extension functions.
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
