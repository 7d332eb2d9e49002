// Stand-in for sg.bigo.ads.api.NativeAd (BIGO Ads SDK): a loaded native ad and its assets.
package sg.bigo.ads.api;

public interface NativeAd extends Ad {
    enum CreativeType {
        UNKNOWN,
        IMAGE,
        VIDEO
    }

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getWarning();

    String getAdvertiser();

    CreativeType getCreativeType();

    boolean hasIcon();

    float getMediaContentAspectRatio();

    void setAdInteractionListener(AdInteractionListener listener);
}
