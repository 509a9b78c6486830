// Stand-in for the Facebook SDK: a photo or video of a share.
package com.facebook.share.model;

public abstract class ShareMedia {
}
