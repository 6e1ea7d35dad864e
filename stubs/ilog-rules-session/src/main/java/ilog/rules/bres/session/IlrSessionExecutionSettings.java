// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

public class IlrSessionExecutionSettings {
    private final IlrSessionParameters inputParameters = new IlrSessionParameters();

    public IlrSessionParameters getInputParameters() {
        return inputParameters;
    }
}
