// Stand-in for the Mob SDK's OperationCallback: the outcome of a Mob call.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);
}
