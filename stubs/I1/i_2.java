// Stand-in for Google Play services' Task: complete once its completion source ends it.
package I1;

public final class i_2 {
    boolean complete;
    Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public Exception getException() {
        return exception;
    }
}
