// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

public class IlrSessionResponse {
    private final IlrSessionExecutionResult executionResult;

    public IlrSessionResponse(IlrSessionExecutionResult executionResult) {
        this.executionResult = executionResult;
    }

    public IlrSessionExecutionResult getExecutionResult() {
        return executionResult;
    }
}
