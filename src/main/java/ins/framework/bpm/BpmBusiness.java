/*
 * Mutable carrier for one workflow task's business context, passed into and returned from the
 * workflow service: record and case identifiers, current and next node, handler and assignee,
 * organisations and status flags. Every field starts as null, and each setter stores its argument
 * unchanged with no validation. Callers therefore choose which fields to fill before submitting,
 * and every getter may return null.
 */
package ins.framework.bpm;

public class BpmBusiness {
    private String businessNo;
    private String inkey;
    private String curName;// 业务的当前环节
    private String handlerRole;// 处理者对应的角色
    private String operator;// processBS 带入
    private String comCode;// processBS 带入
    private String nextNode;//下一节点环节名称
    private String prepUser;// 指定受理人自己传入
    private String prepComcode;// 指定受理机构自己传入
    /**
     * This is a boxed Long, so an unset id reads back as null rather than zero, and unboxing it
     * without a check throws NullPointerException.
     */
    private Long businessId; // 当前表Id号
    private String businessTable; // 当前表名称 指定了的业务表名称

    private String flag;// 处理者处理时的结论
    /**
     * Held as text, so checks must compare with the strings "0" and "1" rather than numbers, and
     * null means not yet set.
     */
    private String valid;// 此业务是否有效 0 无效 ,1 有效

    private String caseTag;

    /**
     * Also text: category numbers are compared as strings, so "1" and "01" count as different
     * values.
     */
    private String businessFlag; // 业务种类(1 第一种业务，2 第二种业务....以此类推,用在节点控制页面上)
    /**
     * Same boxing rule as businessId: an unset value reads back as null, not zero.
     */
    private Long wBusinessMainid; // w_business对应的businessMainId 号

    private String riskCode; // 险类

    private String definitionName;  //项目名称

    private String userCode;

    private String handlerUser; //待办工号

    private String businessType;

    private String makeCom; //任务执行机构

    //“案件号”编号
    private String mainNo;

    private String businessNodeId;  //案件动作
    private String transactNodeId;  //移动办理所执行的动作
    /**
     * A string flag, unlike the boolean isAutoTask arguments on the service's start methods, so
     * its accepted values are whatever text callers agree on.
     */
    private String autoTaskFlag;     //是否自动生成

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getHandlerUser() {
        return handlerUser;
    }

    public void setHandlerUser(String handlerUser) {
        this.handlerUser = handlerUser;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getInkey() {
        return inkey;
    }

    public void setInkey(String inkey) {
        this.inkey = inkey;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getHandlerRole() {
        return handlerRole;
    }

    public void setHandlerRole(String handlerRole) {
        this.handlerRole = handlerRole;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getCurName() {
        return curName;
    }

    public void setCurName(String curName) {
        this.curName = curName;
    }

    public String getNextNode() {
        return nextNode;
    }

    public void setNextNode(String nextNode) {
        this.nextNode = nextNode;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getBusinessTable() {
        return businessTable;
    }

    public void setBusinessTable(String businessTable) {
        this.businessTable = businessTable;
    }

    public String getCaseTag() {
        return caseTag;
    }

    public void setCaseTag(String caseTag) {
        this.caseTag = caseTag;
    }

    public String getPrepComcode() {
        return prepComcode;
    }

    public void setPrepComcode(String prepComcode) {
        this.prepComcode = prepComcode;
    }

    public String getPrepUser() {
        return prepUser;
    }

    public void setPrepUser(String prepUser) {
        this.prepUser = prepUser;
    }

    /**
     * The capital W after "get" makes the JavaBeans property name WBusinessMainid, because a name
     * with two leading capitals keeps its case. Reflection-based binding and property lookups must
     * use that spelling, not wBusinessMainid.
     */
    public Long getWBusinessMainid() {
        return wBusinessMainid;
    }

    public void setWBusinessMainid(Long wBusinessMainid) {
        this.wBusinessMainid = wBusinessMainid;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getMainNo() {
        return mainNo;
    }

    public void setMainNo(String mainNo) {
        this.mainNo = mainNo;
    }

    public String getMakeCom() {
        return makeCom;
    }

    public void setMakeCom(String makeCom) {
        this.makeCom = makeCom;
    }

    public String getBusinessNodeId() {
        return businessNodeId;
    }

    public void setBusinessNodeId(String businessNodeId) {
        this.businessNodeId = businessNodeId;
    }

    public String getTransactNodeId() {
        return transactNodeId;
    }

    public void setTransactNodeId(String transactNodeId) {
        this.transactNodeId = transactNodeId;
    }

    public String getAutoTaskFlag() {
        return autoTaskFlag;
    }

    public void setAutoTaskFlag(String autoTaskFlag) {
        this.autoTaskFlag = autoTaskFlag;
    }
}
