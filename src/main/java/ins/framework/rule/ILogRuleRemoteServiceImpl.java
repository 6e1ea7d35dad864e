/*
 * Calls an ILOG rule session named by a URL. init builds a request and keeps its input parameters.
 * The executeRules methods fill those parameters. execute runs the request through a stateless
 * session from a provider configured by ilogJndi.properties, and the output parameters are read
 * back. request, response and parameters are instance fields shared by these steps, so each call
 * must run init, then set parameters, then execute, in that order.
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

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ILogRuleRemoteServiceImpl implements RuleService {
    /** 会话请求 */
    private IlrSessionRequest    request;
    /** 会话返回结果 */
    private IlrSessionResponse   response;
    /** 会话参数信息 */
    private IlrSessionParameters parameters;

    /**
     * 根据ilogJndi.properties创建远程会话提供者
     * 
     * @return
     * @throws IlrRuleSessionCreationException
     * @throws Exception
     */
    protected IlrRuleSessionProvider getProvider() throws IlrRuleSessionCreationException,
                                                  Exception {
        Properties props = new Properties();
        // The properties file is read from the context class loader on every execution, and a new
        // provider is built from it each time.
        try (InputStream in = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("ilogJndi.properties")) {
            props.load(in);
        }
        IlrRuleSessionProvider provider = new IlrRuleSessionProviderFactory.Builder(props).build();
        return provider;
    }

    /**
     * 
     * 方法的实现说明：根据URL初始化会话请求及输入参数
     */
    private void init(String URL) {
        request = new IlrSessionRequest(URL);
        IlrSessionExecutionSettings execSettings = request.getExecutionSettings();

        // 选择需要调用的规则的入口
        IlrSessionDescriptor desc = request.getSessionDescriptor();
        desc.setUserData("com.impl.jRuleRunner.executeRule");

        // Parameters set through this object travel with the request, because they belong to its
        // execution settings.
        parameters = execSettings.getInputParameters();

    }

    /**
     * 
     * 方法的实现说明：实现规则的调用。 流程：1.得到远程shema地址对应的provider 2.创建session
     * 3.拦截器替换请求和返回的response 4.调用请求得到返回 5.返回response
     */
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
            // Any failure, including loading the properties or creating the session, is rethrown
            // unchecked with its cause attached.
            throw new IllegalStateException(e);
        }

    }

    public Object executeRules(String inputName, Object inputObject, String URL) {
        init(URL);
        parameters.setParameter(inputName, inputObject);
        execute();

        // The output is read under inputName, the same name the input was set under.
        return response.getExecutionResult().getOutputParameters().getParameters().get(inputName);
    }

    public Map executeRules(Map<String, Object> inputObjects, String URL) {
        /* init：初始化变量些 execute：规则的调用 response：相应的返回 */
        Map<String, Object> mapResult = new HashMap<String, Object>();
        init(URL);
        String str;
        // Each map key becomes an input parameter name, with its value as the parameter value.
        for (Iterator iter = inputObjects.keySet().iterator(); iter.hasNext(); ) {
            str = (String) iter.next();
            parameters.setParameter(str, inputObjects.get(str));
        }

        execute();
        // The result map has the same keys as the input; a key with no matching output parameter
        // maps to null.
        for (Iterator iter2 = inputObjects.keySet().iterator(); iter2.hasNext();) {
            str = (String) iter2.next();
            mapResult.put(str, response.getExecutionResult().getOutputParameters().getParameters()
                .get(str));
        }
        return mapResult;
    }

	public Object executeRules(String inputName, String outputName,
			Object inputObject, String URL) {
		init(URL);
        parameters.setParameter(inputName, inputObject);
        execute();
        
        // Unlike the two-argument form, the output is read by outputName, so the result can come
        // back under a name different from the input's.
        return response.getExecutionResult().getOutputParameters().getObjectValue(outputName);
	}
}
