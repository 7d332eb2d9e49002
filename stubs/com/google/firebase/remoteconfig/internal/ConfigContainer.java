// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase Remote Config): one fetched set of config values.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
