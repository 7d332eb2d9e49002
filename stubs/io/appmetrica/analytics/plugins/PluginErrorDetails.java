// Stand-in for io.appmetrica.analytics.plugins.PluginErrorDetails (AppMetrica SDK): the details of an error a plugin reports.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
