// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

/** Runs a ruleset with no rules whose parameters are all in-out. */
public class IlrStatelessRuleSession {
    public IlrSessionResponse executeRules(IlrSessionRequest request) {
        return new IlrSessionResponse(new IlrSessionExecutionResult(
                request.getExecutionSettings().getInputParameters()));
    }
}
