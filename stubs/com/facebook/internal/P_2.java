// Stand-in for com.facebook.internal.P_2 (Facebook SDK): a type the glue classes only cast to or pass along.
package com.facebook.internal;

public class P_2 {
}
