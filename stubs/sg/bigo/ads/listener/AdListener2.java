// Stand-in for the BIGO Ads SDK's internal load listener (R8-renamed): who waits for a request's ad.
package sg.bigo.ads.listener;

public interface AdListener2 {
}
