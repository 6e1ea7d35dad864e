package ins.framework.rule;

import java.util.Map;

/**
 * 规则服务
 * 
 * 
 */

public interface RuleService {
	
    /**
     * 执行规则
     * 
     * @param inputName 所传入的规则以及返回结果的名称
     * @param inputObject 所传入的对象
     * @param URL 远程调用的URL
     * @return
     */
    public Object executeRules(String inputName, Object inputObject, String URL);

    /**
     * 执行规则
     * 
     * @param inputObjects map类型的传入规则以及返回结果
     * @return
     */
    public Map executeRules(Map<String, Object> inputObjects, String URL);
    
    /**
     * 执行规则
     * 
     * @param inputName ILOG所传入的规则的名字name和返回结果的value
     * @param outputName ILOG返回结果的名字name
     * @param inputObject 所传入的规则的内容
     * @param URL 远程调用的URL
     * @return
     */
    public Object executeRules(String inputName, String outputName, Object inputObject, String URL);
}
