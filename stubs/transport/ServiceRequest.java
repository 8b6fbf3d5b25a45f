// Stand-in for a transport SDK's request holder (not served here): the stores it works on.
package transport;

import storage.EventStore;

public class ServiceRequest {

    public EventStore store;
    public EventStore eventStore;
}
