package com.velvovik.internal.threads

/** A background thread of the SDK's executor. */
internal class CASThread(group: ThreadGroup?, target: Runnable, name: String) : Thread(group, target, name)
