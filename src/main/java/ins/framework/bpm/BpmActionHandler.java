/*
 * Callback contract for running business-data logic against a prepared result map.
 */
package ins.framework.bpm;

import java.util.Map;

/**
 * JOpenBpm 业务bean接口,凡是在业务处理类中执行逻辑数据业务,都有实现此参数
 */
public interface BpmActionHandler {
    public void execBusiness(Map prepareResult) throws Exception;

}
