package ins.framework.bpm;

import java.util.Map;

/**
 * JOpenBpm 分支业务条件接口
 */
public interface BpmPathCondition {
    /**
     * 检测条件通过还是不通过
     * @param param  参数  如表的主键Id号
     * @return
     */
    public Boolean checkCondition(Map param);

}
