package ins.framework.bpm;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * JOpenBpm 业务流程服务接口
 */
public interface BpmService {
    /**
     * 提交流程
     *
     * @param curTaskId 任务ID 如果没有获取就传二json  推荐传入
     * @param curNodeName 当前环节的名称
     * @param curBusiness 当前要提交任务的业务信息
     * @param nextBusiness 下一个任务的业务信息 nextBusiness=null ,则自动查找et,es
     * @param prepareParam
     * @return List<BpmTask>
     */
    public List<BpmTask> submit(String curTaskId, String curNodeName, BpmBusiness curBusiness, BpmBusiness nextBusiness, Map prepareParam);

    /**
     * 根据流程模板名称，产生第一个节点任务(不更改流程编号)
     *
     * @param templateName
     * @param nodeName Node节点名称
     * @param business 当前任务业务
     * @param isAutoTask 是否自动流转下一节点，true：自动、false：不自动
     * @return
     */
    public BpmTask startProcessNotChangeProcessId(String templateName, String nodeName, BpmBusiness business,boolean isAutoTask);

    /**
     * 根据流程模板名称，产生第一个节点任务
     *
     * @param templateName
     * @param nodeName Node节点名称
     * @param business 当前任务业务
     * @param isAutoTask 是否自动流转下一节点，true：自动、false：不自动
     * @return
     */
    public BpmTask startProcess(String templateName, String nodeName, BpmBusiness business,boolean isAutoTask);
    /**
     * 根据父任务提交，并产生第一个(或只能有一个)子节点任务
     * @param templateName
     * @param nodeName childnode Name
     * @param preTaskId 前一个节点任务Id号
     * @param business 当前任务业务
     * @param childBusiness 产生下一个任务的业务
     * @param isAutoTask 是否到对应节点办理 true 需要，false 不需要
     * @return
     */
    public BpmTask createSubProcess(String templateName, String nodeName, String preTaskId,BpmBusiness business, BpmBusiness childBusiness,boolean isAutoTask);
    /**
     * 解析所有xml到bpm流程引擎
     * 
     * @param files
     */
    public void deployBpmBusinessProcess(List<InputStream> files); 

    /**
     * 获取一个任务中可以到达的分支信息
     */
    public List<BpmTransition> getPathsByTaskId(String taskId);

    /**
     * 移动任务到另一个节点
     * @param taskId
     * @param tagNodeName
     * @return
     */
    public BpmTask moveTask(String taskId, String fromName, String tagNodeName,String operator);

    /**
     * Same parameters as moveTask plus comCode.
     */
    public BpmTask moveTaskForTP(String taskId, String fromName, String tagNodeName,String operator,String comCode);

    /**
     * Same parameters as moveTaskForTP plus toSvc.
     */
    public BpmTask moveTaskSchedule(String taskId, String fromName, String tagNodeName,String operator,String comCode,String toSvc);
    /**
     * 移动任务到另一个节点进行办理
     * @param taskId
     * @param tagNodeName
     * @return
     */
    public BpmTask submitTransact(String taskId, String fromName, String tagNodeName,String operator,String comCode);

    /**
     * 撤单、注销，
     * @param taskId
     * @param business
     */
    public void cancellation(String taskId,BpmBusiness business);
    /**
     * 暂挂，
     * @param taskId
     * @param business
     */
    public BpmTask pendingTask(String taskId, String curName, BpmBusiness business);

    /**
     * 提交任务增加创建子任务
     * @param taskId
     * @param curNodeName
     * @param definitionName
     * @param childName
     * @param curBusiness
     * @param nextBusiness
     * @param prepareParams
     * @return
     */
    public List<BpmTask> submitAndByTaskCreateSubP(String taskId, String curNodeName, String definitionName,
                                                   String childName, BpmBusiness curBusiness, BpmBusiness nextBusiness, Map prepareParams,boolean isAutoTask);

    /**
     * 根据流程模板名称，产生第一个节点任务
     * 产生测任务后提交任务
     * @param templateName 流程模板的名字
     * @param businessNo 业务编码，没什么用一般默认上基准日期就行
     * @param main 框架的BpmBusiness 实体
     * @param nextBusiness 下一个节点的业务信息
     * @return List<BpmTask>
     */
    public List<BpmTask> startProcessAndSubmit(String templateName, String businessNo, BpmBusiness main, BpmBusiness nextBusiness);

    /**
     * 根据流程模板名称，产生第一个节点任务
     * 产生测任务后提交任务产生次任务
     * @param templateName 流程模板的名字
     * @param businessNo 业务编码，没什么用一般默认上基准日期就行
     * @param taskId 当前任务的Id号
     * @param curNodeName 当前任务Id号对应的节点名称
     * @param main 框架的BpmBusiness 实体
     * @param nextBusiness 下一个节点的业务信息
     * @return List<BpmTask>
     */
    public List<BpmTask>    startProcessAndCreateNP(String templateName, String businessNo, String taskId,String curNodeName, BpmBusiness main,BpmBusiness nextBusiness) ;

    /**
     *  根据流程模板名称，产生第一个节点任务
     * @param templateName
     * @param businessNo
     * @param nodeName
     * @param business
     * @param isAutoTask 是否到对应节点办理 true 需要，false 不需要
     * @return
     */
    public BpmTask startProcess(String templateName, String businessNo, String nodeName, BpmBusiness business, Map param, Boolean isAutoTask) throws Exception;

    /**
     * Overload without pathStr; cancelCase(String, String) takes the extra path string.
     */
    public void cancelCase(String caseId);

    public void cancelCase(String caseId,String pathStr);

    /**
     * Takes the same (caseId, pathStr) shape as cancelCase(String, String).
     */
    public void resumeCase(String caseId,String pathStr);

    /**
     * Task-level counterpart of cancelCase, with the same pathStr parameter.
     */
    public void cancelTask(String taskId,String pathStr);

    /**
     * Task-level counterpart of resumeCase, with the same pathStr parameter.
     */
    public void resumeTask(String taskId,String pathStr);

    /**
     * Returns a raw Map, so callers must cast its keys and values themselves.
     */
    public Map getBParameterName(String nodeName);

    /**
     * This is the only task-handling call here that reports success through its return value;
     * quitTask returns nothing.
     */
    public boolean acceptTask(String taskStr ,String taskParam);

    public void quitTask(String taskStr);

    /**
     * Overload of submit that takes several businesses at once and adds caseId. It returns the
     * tasks as a list, like the single-business submit.
     */
    public List<BpmTask> submit(List<BpmBusiness> curBusiness, Map prepareParams,String taskId,String curNodeName,String caseId);

    /**
     * Returns void, so the created tasks are never handed back to the caller.
     */
    public void createTask(List<BpmBusiness> data,Map prepareParams,String changeId);

    /**
     * Same parameters as createTask; it also returns void, so nothing is returned to the caller.
     */
    public void getTaskByFactory(List<BpmBusiness> data,Map prepareParams,String changeId);

    /**
     * 项目层面进行完的初始化节点、退保处理超过7个工作日后退回待处理箱，适配ActionType=20
     * @param taskId
     * @param curNodeName
     * @param curBusiness
     * @param nextBusiness
     * @param prepareParams
     * @param refreshWBusiness
     */
    public void cancelEndCase(String taskId, String curNodeName, BpmBusiness curBusiness, BpmBusiness nextBusiness, Map prepareParams, String refreshWBusiness);
    /**
     * 前进类型，撤回一个待办任务到上一待办环节
     * @param taskId
     * @param curNodeName
     * @param comCode
     */
    public void retractTask(String taskId,String curNodeName,String comCode);

    /**
     * 根据层级总数，撤回任务到那个按层级结点
     * @param taskId
     * @param curNodeName
     * @param comCode
     * @param stepNum
     */
    public void retractTask(String taskId,String curNodeName,String comCode,Integer stepNum,String stopNode);

    /**
     * 撤回所有下级并新建一个前一节点任务，批量业务系统互联网专用，
     * 1、删除当前的所有后续节点
     * 2、删除属于当前案件的所有业务状态
     * 3、归档案件所有IncomeInfo
     * 4、根据前一节点名，创建新的前一节点代办任务
     */
    public void cancelNextAndCreateNewPre(String taskId,List<String> nodes,Map prepareParams);

    /**
     * 退回上一步，只撤回一个节点，互联网专用，
     */
    public void retractOnlyOne(String taskId,String curNodeName);
}
