// Stand-in for the BIGO Ads SDK's ad response (R8-renamed): what the server answered a request with.
package sg.bigo.ads.response;

public class AdResponse {
}
