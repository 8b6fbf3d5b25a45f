// Stand-in for a Play services remote call (not served here): asks the bound service for the app set id.
package parcel;

public interface RemoteCall {

    void requestAppSetId(ApiClient apiClient, Object taskCompletionSource);
}
