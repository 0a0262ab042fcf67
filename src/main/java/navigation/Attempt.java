/*
 * Single-method callback that Browser runs inside its exception-filtering attemptTo.
 */
package navigation;

public interface Attempt {
    void execute();
}
