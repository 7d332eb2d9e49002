/*
 * Public fields and a no-argument constructor, the shape the Realtime Database object mapping
 * reads and writes.
 */
package com.norritec.meet.call.people.livechat.model;

/**
 * A user this user blocked, one child of Blocked/<uid>; uid is the blocked user's key.
 */
public class BlockedUser {
    public String uid;
    public String username;
    public String image;

    public BlockedUser() {
    }

    public BlockedUser(String uid, String username, String image) {
        this.uid = uid;
        this.username = username;
        this.image = image;
    }
}
