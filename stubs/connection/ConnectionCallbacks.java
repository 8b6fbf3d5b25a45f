// Stand-in for a Play services connection callback (not served here).
package connection;

public interface ConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int cause);
}
