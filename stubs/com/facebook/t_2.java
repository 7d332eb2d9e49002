// Stand-in for com.facebook.t_2 (Facebook SDK, R8 name of GraphRequest): a Graph API request; it is never sent here.
package com.facebook;

import android.os.Bundle;

import com.facebook.internal.j0_2;

public class t_2 {
    public t_2(AccessToken accessToken, String graphPath, Bundle parameters, x httpMethod, j0_2 callback) {
    }
}
