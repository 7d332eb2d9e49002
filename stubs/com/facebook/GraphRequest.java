// Stand-in for com.facebook.GraphRequest (Facebook SDK): holds the parcelable wrapper of a file a request uploads.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class GraphRequest {
    private GraphRequest() {
    }

    /** A file (descriptor or content uri) to upload, with its mime type when known. */
    public static final class ParcelableResourceWithMimeType<T extends Parcelable> implements Parcelable {
        private final T resource;

        public ParcelableResourceWithMimeType(T resource) {
            this.resource = resource;
        }

        @Override
        public int describeContents() {
            return CONTENTS_FILE_DESCRIPTOR;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Only the resource is written in this stub; the SDK's class writes the mime type
            // string ahead of it.
            out.writeParcelable(resource, flags);
        }
    }
}
