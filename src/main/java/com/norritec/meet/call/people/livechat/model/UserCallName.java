/*
 * Plain data holder that database snapshots are mapped onto, one getter and setter per field.
 */
package com.norritec.meet.call.people.livechat.model;

/**
 * The profile fields a call shows of its partner, read from Users/<uid>.
 */
public class UserCallName {
    private String name;
    private String image;
    private String gender;
    private String country;
    /**
     * Kept as the stored text; nothing in this class parses it into a date.
     */
    private String doB;

    /**
     * Mapping creates the object through this constructor before it calls the setters, so it must
     * stay.
     */
    public UserCallName() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDoB() {
        return doB;
    }

    public void setDoB(String doB) {
        this.doB = doB;
    }
}
