// Stand-in for com.facebook.share.model.SharePhotoContent (Facebook SDK): the photos of a share.
package com.facebook.share.model;

import java.util.List;

public class SharePhotoContent {
    public List<SharePhoto> h;
}
