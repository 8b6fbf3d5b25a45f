// Stand-in for a coroutine block type (not served here).
package async;

public interface SuspendBlock {
}
