// Stand-in for a transport SDK's event store (not served here).
package storage;

public interface EventStore {
}
