// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

public class IlrSessionRequest {
    private final IlrSessionExecutionSettings executionSettings = new IlrSessionExecutionSettings();
    private final IlrSessionDescriptor sessionDescriptor = new IlrSessionDescriptor();

    /**
     * The ruleset path is ignored here; JRules runs the ruleset it names.
     */
    public IlrSessionRequest(String rulesetPath) {
    }

    public IlrSessionExecutionSettings getExecutionSettings() {
        return executionSettings;
    }

    public IlrSessionDescriptor getSessionDescriptor() {
        return sessionDescriptor;
    }
}
