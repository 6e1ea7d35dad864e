/*
 * Extension points around an ILOG rule session call. Both methods return their input unchanged, so
 * execution goes ahead with the original request and response.
 */
package ins.framework.rule;

import ilog.rules.bres.session.IlrSessionRequest;
import ilog.rules.bres.session.IlrSessionResponse;

public class ILogExecutionHook {

    /**
     * 预处理
     */
    public IlrSessionRequest preProcessing(IlrSessionRequest request) {
        return request;
    }

    /**
     * 后处理
     */
    public IlrSessionResponse postProcessing(IlrSessionRequest request, IlrSessionResponse response) {
        return response;
    }
}
