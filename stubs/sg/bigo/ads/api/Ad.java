// Stand-in for sg.bigo.ads.api.Ad (BIGO Ads SDK): a loaded ad; whether it is past its expiry.
package sg.bigo.ads.api;

public interface Ad {
    boolean isExpired();
}
