/*
 * A plain mutable row for the active_users table. Its field names match the columns, and
 * lastActive orders the lists.
 */
package com.norritec.meet.call.people.livechat.messages.database;

/** One entry of the active-users list cached locally (table active_users, keyed by uid). */
public class ActiveUserEntity {
    public String uid;
    public String name;
    public String avatar;
    public String age;
    public long lastActive;
    public long cachedAt;
    public boolean isOnline;
}
