// Stand-in for the BIGO Ads SDK's network monitor (R8-renamed): the current connection type, 0 for none; nothing monitors it here.
package sg.bigo.ads.net;

public final class NetworkState {
    public static volatile int type;

    private NetworkState() {
    }
}
