// Stand-in for com.facebook.internal.S_2 (Facebook SDK): a type the glue classes only cast to or pass along.
package com.facebook.internal;

public class S_2 {
}
