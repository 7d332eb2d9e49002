// Stand-in for com.vallania.sdk.okhttp3.d (OkHttp as repackaged in the vallania ad SDK): a type the glue classes only cast to or pass along.
package com.vallania.sdk.okhttp3;

public class d {

}
