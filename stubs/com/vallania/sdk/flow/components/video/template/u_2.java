// Stand-in for com.vallania.sdk.flow.components.video.template.u_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.flow.components.video.template;

public class u_2 {
    public void a() {
    }
}
