/*
 * Single boolean test applied to a prepared result map to filter branch paths.
 */
package ins.framework.bpm;

import java.util.Map;

/**
 * JFBC 过虑分支路径接口
 */
public interface FilterPath {

    public boolean doFilterPath(Map prepareResult);

}
