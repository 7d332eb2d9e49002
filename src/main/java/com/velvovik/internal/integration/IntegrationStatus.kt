package com.velvovik.internal.integration

/** A line of the integration report under the name the report printer uses. */
typealias IntegrationStatus = IntegrationInfo
