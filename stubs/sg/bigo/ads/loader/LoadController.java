// Stand-in for the BIGO Ads SDK's load controller (R8-renamed): runs a slot's loads.
package sg.bigo.ads.loader;

public class LoadController {
}
