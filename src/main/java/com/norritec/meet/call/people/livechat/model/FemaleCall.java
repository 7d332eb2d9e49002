/*
 * A bean with a no-argument constructor plus getters and setters for name, country, age and video.
 * It can be mapped from a database node or built directly.
 */
package com.norritec.meet.call.people.livechat.model;

/**
 * One pre-recorded call of the fallback call screen, an entry of FakeCallData.
 */
public class FemaleCall {
    private String name;
    private String country;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int age;
    private String video;

    public FemaleCall() {
    }

    /**
     * A full constructor for building entries in code; the arguments are stored as given.
     */
    public FemaleCall(String name, String country, int age, String video) {
        this.name = name;
        this.country = country;
        this.age = age;
        this.video = video;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
