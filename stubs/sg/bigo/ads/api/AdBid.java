// Stand-in for sg.bigo.ads.api.AdBid (BIGO Ads SDK): the bid of a loaded ad, told whether it won or lost.
package sg.bigo.ads.api;

public interface AdBid {
    Double getPrice();

    void notifyWin(Double secondPrice, String winnerName);

    void notifyLoss(Double firstPrice, String winnerName, int lossReason);
}
