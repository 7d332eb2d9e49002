// Stand-in for com.yandex.mobile.ads.common.AdTargeting (Yandex Mobile Ads SDK): the targeting a request carries.
package com.yandex.mobile.ads.common;

import android.location.Location;

import java.util.List;

public class AdTargeting {
    final String age;
    final String gender;
    final Location location;
    final List<String> contextTags;

    AdTargeting(Builder builder) {
        age = builder.age;
        gender = builder.gender;
        location = builder.location;
        contextTags = builder.contextTags;
    }

    public static class Builder {
        private String age;
        private String gender;
        private Location location;
        private List<String> contextTags;

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setContextTags(List<String> contextTags) {
            this.contextTags = contextTags;
            return this;
        }

        public AdTargeting build() {
            return new AdTargeting(this);
        }
    }
}
