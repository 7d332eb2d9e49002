// Stand-in for com.bytedance.sdk.component.image.NetworkSettings (Pangle SDK image component): the image loader's network settings.
package com.bytedance.sdk.component.image;

public class NetworkSettings {
}
