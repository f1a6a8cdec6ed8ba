// Stand-in for the Mob SMS SDK's EventHandler: receives the outcome of each SMSSDK request.
package cn.smssdk;

public class EventHandler {

    /** result is SMSSDK.RESULT_COMPLETE or, on failure, another value with a Throwable as data. */
    public void afterEvent(int event, int result, Object data) {
    }
}
