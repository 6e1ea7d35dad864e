// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

public class IlrSessionExecutionResult {
    private final IlrSessionParameters outputParameters;

    public IlrSessionExecutionResult(IlrSessionParameters outputParameters) {
        this.outputParameters = outputParameters;
    }

    public IlrSessionParameters getOutputParameters() {
        return outputParameters;
    }
}
