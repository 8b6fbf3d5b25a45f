// Stand-in for Google Mobile Ads (not served here): wraps an object for a remote call.
package wrap;

public final class RemoteWrapper {
    public final Object object;

    public RemoteWrapper(Object object) {
        this.object = object;
    }
}
