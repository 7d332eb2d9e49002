/*
 * Mutable holder filled field by field and created empty through the no-argument constructor;
 * isOnline is stored next to lastActive rather than worked out from it.
 */
package com.norritec.meet.call.people.livechat.messages.model;

/** A user in the recent/online lists, from activeUsers/<uid> and Users/<uid>. */
public class ActiveUserModel {
    public String uid;
    public String name;
    /**
     * Kept as text, not a number.
     */
    public String age;
    public String avatar;
    public long lastActive;
    public boolean isOnline;

    public ActiveUserModel() {
    }
}
