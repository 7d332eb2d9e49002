// Stand-in for requests.CheckRequest (Play Age Signals, R8-renamed): the age check request.
package requests;

public final class CheckRequest {
    public CheckRequest(int version) {
    }
}
