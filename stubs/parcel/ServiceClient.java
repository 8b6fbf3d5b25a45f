// Stand-in for a Play services client bound to a service (not served here).
package parcel;

public abstract class ServiceClient implements ApiClient {

    public abstract Object getService();
}
