package ins.framework.bpm;

/**
 * Plain data holder for a task that BpmService hands back.
 */
public class BpmTask {
    private String taskId;      // 任务ID
    private String curNodeName; // 当前环节的名称

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCurNodeName() {
        return curNodeName;
    }

    public void setCurNodeName(String curNodeName) {
        this.curNodeName = curNodeName;
    }
}
