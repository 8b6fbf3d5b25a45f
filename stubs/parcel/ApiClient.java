// Stand-in for a Play services API client type (not served here): what a remote call is handed.
package parcel;

public interface ApiClient {
}
