// Stand-in for sg.bigo.ads.api.Ad (BIGO Ads SDK): a loaded ad; whether it is past its expiry, its bid (null: not a bid) and creative.
package sg.bigo.ads.api;

public interface Ad {
    boolean isExpired();

    default AdBid getBid() {
        return null;
    }

    default String getCreativeId() {
        return null;
    }

    default void destroy() {
    }
}
