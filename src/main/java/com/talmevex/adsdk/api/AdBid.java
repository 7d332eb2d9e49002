/*
 * Lets the app read the price an ad was bid at and report the auction outcome with the winner's
 * name.
 */
package com.talmevex.adsdk.api;

/**
 * The bid an ad was served with: its price, and the win or loss notice the app sends back.
 */
public interface AdBid {
    double getBiddingPrice();

    void notifyWin(double secondPrice, String winnerName);

    void notifyLoss(double firstPrice, String winnerName, int lossReason);
}
