// Stand-in for the BIGO Ads SDK's internal dispatch target (R8-renamed): a listener that a loaded ad can be handed to.
package sg.bigo.ads.listener;

public interface AdDispatchTarget {
}
