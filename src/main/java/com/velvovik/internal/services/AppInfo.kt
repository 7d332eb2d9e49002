package com.velvovik.internal.services

/** What the SDK tells the networks about the app; the networks read it from the services. */
class AppInfo
