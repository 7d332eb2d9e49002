// Stand-in for com.bytedance.sdk.component.zg.zmn.hhw (Pangle SDK): only the members the glue classes call; they do nothing and return empty values.
package com.bytedance.sdk.component.zg.zmn;

public class hhw {
    public static void c(hhw hhw, Runnable runnable, long l) {
    }
}
