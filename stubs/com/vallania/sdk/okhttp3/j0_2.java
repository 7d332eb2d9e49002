// Stand-in for com.vallania.sdk.okhttp3.j0_2 (?): a type the glue classes only cast to or pass along.
package com.vallania.sdk.okhttp3;

public class j0_2 {
}
