// Stand-in for com.bumptech.glide.request.RequestOptions (Glide): a set of options a request takes over through apply().
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {
    }
}
