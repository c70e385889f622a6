/*
 * Declares how a batch of operations is run as a Kotlin suspend call that produces an
 * OperationResponse, and how the handler reports which operation names it covers.
 */
package app.operations;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface OperationExecutor {

    public Object execute(List<? extends app.operations.Operation> operations, Continuation<? super OperationResponse> continuation) throws JSONException;
    public List<java.lang.String> getOperations();

}
