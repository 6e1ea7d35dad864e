/*
 * Immutable holder for one page of query results together with the total row count across all
 * pages. EntityDaoHibernate's paged find builds it from a count query and a limited select.
 */
package ins.framework.common;

import java.util.List;

/**
 * 分页查询的一页结果
 */
@SuppressWarnings("rawtypes")
public class Page {

    private final List result;
    /**
     * Count of all rows matching the query, not the size of result.
     */
    private final long totalCount;
    private final int pageNo;
    private final int pageSize;

    /**
     * @param result 本页记录
     * @param totalCount 总记录数
     * @param pageNo 页号, 从1开始
     * @param pageSize 每页记录数
     */
    public Page(List result, long totalCount, int pageNo, int pageSize) {
        this.result = result;
        this.totalCount = totalCount;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public List getResult() {
        return result;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
