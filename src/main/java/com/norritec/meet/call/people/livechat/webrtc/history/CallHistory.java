/*
 * Holds one partner's call-history entry as a mutable value passed between the call code,
 * CallHistoryDatabase and the history list. The constructor takes the fields every row has.
 * Country, call type, call count and partner uid have defaults and are set afterwards, as getAll
 * does when it reads a row.
 */
package com.norritec.meet.call.people.livechat.webrtc.history;

/**
 * One partner in the call history: who it was, when the last call ended, how long it lasted and
 * how many calls there were with them.
 */
public class CallHistory {
    private String name;
    private String image;
    private String gender;
    private String age;
    /**
     * Epoch milliseconds, set at match time and replaced with the end time when a call ends. It
     * drives both the list order and the day grouping.
     */
    private long time;
    private String duration;
    /**
     * Defaults to empty, not null, until a country is set.
     */
    private String country = "";
    /**
     * Defaults to "random" when no type is set.
     */
    private String callType = "random";
    /**
     * Starts at 1. upsertMatchedPartner adds at least 1 to the stored count, even when this is 0
     * or less.
     */
    private int callCount = 1;
    /**
     * Null until set. getAll fills it with the row's partner_key, which is the name when no uid
     * was stored, and delete uses that value.
     */
    private String partnerUid;

    public CallHistory(String name, String image, String gender, String age, long time, String duration) {
        this.name = name;
        this.image = image;
        this.gender = gender;
        this.age = age;
        this.time = time;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public long getTime() {
        return time;
    }

    public String getDuration() {
        return duration;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getCallCount() {
        return callCount;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public String getPartnerUid() {
        return partnerUid;
    }

    public void setPartnerUid(String partnerUid) {
        this.partnerUid = partnerUid;
    }
}
