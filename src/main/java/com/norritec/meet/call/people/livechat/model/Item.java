/*
 * Plain data holder for one catalogue profile, with a no-argument constructor and a getter and
 * setter for each field, the bean shape that snapshot and JSON mappers need in order to build it
 * and then fill it field by field.
 */
package com.norritec.meet.call.people.livechat.model;

import java.util.Map;

/**
 * A profile of the GirlsProfiles catalogue, read from the database and passed between screens as
 * JSON; pictures maps a picture key to its URL.
 */
public class Item {
    private String name;
    private String country;
    private String image;
    private String video;
    private String about;
    /**
     * A primitive int, so a profile with no age reads as 0 rather than null.
     */
    private int age;
    /**
     * Null until set; the getter returns this same map, so changes made through it reach the
     * object.
     */
    private Map<String, String> pictures;
    private String like;

    /**
     * Mappers create the object through this constructor before calling the setters; removing it
     * breaks that.
     */
    public Item() {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Map<String, String> getPictures() {
        return pictures;
    }

    public void setPictures(Map<String, String> pictures) {
        this.pictures = pictures;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }
}
