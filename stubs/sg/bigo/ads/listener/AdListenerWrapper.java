// Stand-in for the BIGO Ads SDK's listener wrapper (R8-renamed): a listener around the one it wraps.
package sg.bigo.ads.listener;

public class AdListenerWrapper implements AdListener2 {
    public final AdListener2 wrapped;

    public AdListenerWrapper(AdListener2 wrapped) {
        this.wrapped = wrapped;
    }
}
