/*
 * Runs ILOG rules through the same init, parameters and execute sequence as the remote service.
 * The provider here, however, is the simple rule-session provider, which logs to standard output,
 * not one configured from a properties file. request, response and parameters are fields shared by
 * the steps of one call, and each init resets them.
 */
package ins.framework.rule;

import ilog.rules.bres.session.IlrRuleSessionCreationException;
import ilog.rules.bres.session.IlrRuleSessionProvider;
import ilog.rules.bres.session.IlrRuleSessionProviderFactory;
import ilog.rules.bres.session.IlrSessionDescriptor;
import ilog.rules.bres.session.IlrSessionExecutionSettings;
import ilog.rules.bres.session.IlrSessionParameters;
import ilog.rules.bres.session.IlrSessionRequest;
import ilog.rules.bres.session.IlrSessionResponse;
import ilog.rules.bres.session.IlrStatelessRuleSession;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ILogRuleServiceImpl implements RuleService {
    /** 会话请求 */
    private IlrSessionRequest request;
    /** 会话返回结果 */
    private IlrSessionResponse response;
    /** 会话参数信息 */
    private IlrSessionParameters parameters;
    
    protected IlrRuleSessionProvider getProvider() throws IlrRuleSessionCreationException, Exception {
    	// 设置输出信息到标准输出流
		PrintWriter out = new PrintWriter(System.out);
    	
    	// A new provider is built on every execution.
    	IlrRuleSessionProvider provider = new IlrRuleSessionProviderFactory.Builder(IlrRuleSessionProviderFactory.SIMPLE_RULESESSION_PROVIDER)
    	                                                               .setLogger(out).build();
    	return provider;
	}
       
    
    private void init(String URL) {
    	request = new IlrSessionRequest(URL);
        IlrSessionExecutionSettings execSettings = request
                .getExecutionSettings();

        // 选择需要调用的规则的入口
        IlrSessionDescriptor desc = request.getSessionDescriptor();
        desc.setUserData("com.impl.jRuleRunner.executeRule");

        // Parameters set through this object travel with the request, because they belong to its
        // execution settings.
        parameters = execSettings.getInputParameters();

    }

    private void execute() {
        try {
            IlrRuleSessionProvider provider = getProvider();

            IlrStatelessRuleSession session = provider
                    .createStatelessRuleSession();

            ILogExecutionHook hook = new ILogExecutionHook();
            // The hook's return values replace the request and response fields, so later reads see
            // whatever the hook returns.
            request = hook.preProcessing(request);

            response = session.executeRules(request);
            response = hook.postProcessing(request, response);

        } catch (Exception e) {
            // Any failure in building the provider, creating the session or running the rules is
            // rethrown unchecked with its cause.
            throw new IllegalStateException(e);
        }

    }

    public Object executeRules(String inputName, Object inputObject, String URL) {
        init(URL);
        parameters.setParameter(inputName, inputObject);
        execute();
        
        // The output is read under inputName, the same name the input was set under.
        return response.getExecutionResult().getOutputParameters()
                .getParameters().get(inputName);
    }

    public Map executeRules(Map<String, Object> inputObjects, String URL) {
        /*init：初始化变量些
        execute：规则的调用
        response：相应的返回*/
    	Map<String, Object> mapResult = new HashMap<String, Object>();
        init(URL);
        String str;
        // Each map key becomes an input parameter name.
        for (Iterator iter = inputObjects.keySet().iterator(); iter.hasNext();){
        	str = (String)iter.next();
        	parameters.setParameter(str, inputObjects.get(str));
        }

        execute();
        // The result has the same keys as the input; a key with no output parameter maps to null.
        for (Iterator iter2 = inputObjects.keySet().iterator(); iter2.hasNext();){
        	str = (String)iter2.next();
        	mapResult.put(str, response.getExecutionResult().getOutputParameters()
                    .getParameters().get(str));
        }
        return mapResult;
    }

	public Object executeRules(String inputName, String outputName,
			Object inputObject, String URL) {
		init(URL);
        parameters.setParameter(inputName, inputObject);
        execute();
        
        // The output is read by outputName, so it can differ from the input's name.
        return response.getExecutionResult().getOutputParameters().getObjectValue(outputName);
	}
}
