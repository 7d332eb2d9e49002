// Stand-in for com.vallania.sdk.flow.components.video.template.style.model.b_2 (vallania ad SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package com.vallania.sdk.flow.components.video.template.style.model;

public class b_2 {

}
