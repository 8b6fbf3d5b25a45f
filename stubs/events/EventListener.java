// Stand-in for an ad SDK's event listener type (not served here): a marker kept in listener sets.
package events;

public interface EventListener {
}
