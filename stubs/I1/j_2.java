// Stand-in for Google Play services' TaskCompletionSource: c(result) completes its Task, fail(e) fails it.
package I1;

public final class j_2 {
    private final i_2 task = new i_2();

    public i_2 getTask() {
        return task;
    }

    public void c(Object result) {
        task.complete = true;
    }

    public void fail(Exception exception) {
        task.exception = exception;
        task.complete = true;
    }
}
