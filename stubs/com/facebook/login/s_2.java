// Stand-in for com.facebook.login.s_2 (Facebook SDK, R8 name of the login result code): only the error code is used.
package com.facebook.login;

public enum s_2 {
    ERROR
}
