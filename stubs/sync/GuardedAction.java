// Stand-in for a transport SDK's guarded database action (not served here).
package sync;

public interface GuardedAction {

    Object execute();
}
