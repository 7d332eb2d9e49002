// Stand-in for com.facebook.n_2 (Facebook SDK): only the members the glue classes call; they do nothing and return empty values.
package com.facebook;

public class n_2 {
    public Object call() {
        return null;
    }
}
