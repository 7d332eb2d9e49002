// Stand-in for requests.CheckRequest (Play Age Signals, R8-renamed): the age check request.
package requests;

public final class CheckRequest {
    public final int version;

    public CheckRequest(int version) {
        this.version = version;
    }
}
