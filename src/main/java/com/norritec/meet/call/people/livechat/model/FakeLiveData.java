/*
 * A single-field bean whose no-argument constructor, getter and setter let it be mapped to and
 * from a database node.
 */
package com.norritec.meet.call.people.livechat.model;

/**
 * A report entry written under ReportUser; video names what is reported (a user id or a video).
 */
public class FakeLiveData {
    private String video;

    public FakeLiveData() {
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
