// Stand-in for the ad SDK's request parameters (not served here): carries the request.
package adrequest;

public class AdRequestParams {

    public Object request;
}
