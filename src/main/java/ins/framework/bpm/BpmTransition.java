/*
 * Plain bean for one branch of a process diagram: its name, its source and target nodes by English
 * and Chinese name, and a priority. Fields start null and setters store values unchanged.
 */
package ins.framework.bpm;

/**
 * JFBC 流程图的分支信息
 */
public class BpmTransition {
    private String transitionName; // 分支名称
    private String from;           // 来源环节英文名
    private String fromCName;      // 来源环节中文名
    private String to;             // 去向环节英文名
    private String toCName;        // 去向环节中文名
    /**
     * The priority is a String, so sorting on it compares text. For example, "10" sorts before "9"
     * unless callers parse it to a number first.
     */
    private String order;          // 环节优先级

    /**
     * 获取来源环节英文名
     * @return
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
    /**
     * getter
     * @return
     */
    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
    /**
     * getter
     * @return
     */
    public String getTransitionName() {
        return transitionName;
    }
    /**
     * setter
     */
    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }
    /**
     * getter
     * @return
     */
    public String getFromCName() {
        return fromCName;
    }
    /**
     * setter
     */
    public void setFromCName(String fromCName) {
        this.fromCName = fromCName;
    }
    /**
     * getter
     * @return
     */
    public String getToCName() {
        return toCName;
    }
    /**
     * setter
     */
    public void setToCName(String toCName) {
        this.toCName = toCName;
    }
    /**
     * getter
     * @return
     */
    public String getOrder() {
        return order;
    }
    /**
     * setter
     */
    public void setOrder(String order) {
        this.order = order;
    }

}
