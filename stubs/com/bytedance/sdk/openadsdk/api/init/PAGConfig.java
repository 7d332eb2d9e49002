// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGConfig (Pangle SDK): the SDK's init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
}
