/*
 * Plain holder for one user_profiles row; cachedAt is a millisecond timestamp set by whoever
 * writes the row.
 */
package com.norritec.meet.call.people.livechat.messages.database;

/** Another user's name and avatar cached locally (table user_profiles, keyed by uid). */
public class UserProfileEntity {
    public String uid;
    public String name;
    public String avatar;
    public long cachedAt;
}
