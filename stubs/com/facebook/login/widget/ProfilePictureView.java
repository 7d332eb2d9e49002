// Stand-in for com.facebook.login.widget.ProfilePictureView (Facebook SDK): a type the glue classes only cast to or pass along.
package com.facebook.login.widget;

public class ProfilePictureView {
}
