// Stand-in for com.bumptech.glide.load.ImageHeaderParser (Glide): the image types a header parser tells apart.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    // Stand-in for ImageHeaderParser.ImageType: an image type read from a header.
    enum ImageType {
        /**
         * Glide also tells apart types such as JPEG, PNG and GIF; only UNKNOWN exists here.
         */
        UNKNOWN
    }
}
