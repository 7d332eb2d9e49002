// Stand-in for com.vallania.sdk.flow.components.endcard.template.b_2 (the vallania ad SDK's R8-renamed end-card image slot): where a loaded image goes.
package com.vallania.sdk.flow.components.endcard.template;

public class b_2 {
}
