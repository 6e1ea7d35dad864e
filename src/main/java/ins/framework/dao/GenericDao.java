/*
 * Generic data-access contract typed by entity and primary key. It covers lookup and existence
 * checks by key, save, update and delete, and queries by QueryRule, property map or single
 * property, with a paged variant.
 */
package ins.framework.dao;

import ins.framework.common.Page;
import ins.framework.common.QueryRule;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface GenericDao<T extends Serializable, PK extends Serializable> {

    /**
     * 获取 PersistentClass
     * 
     * @param id
     * @return AbstractEntity
     */
    T get(PK id);

    /**
     * 判断对象是否存在.
     * 
     * @param id
     * @return boolean
     */
    boolean exists(PK id);

    /**
     * 保存PersistentClass，如果已存在则更新记录.
     * 
     * @param entity
     */
    void save(Object entity);

    void update(T entity);

    void deleteByPK(PK id);

    /**
     * Like save, this accepts any Object rather than T, so the type parameter does not restrict
     * what is passed.
     */
    void delete(Object obj);

    List<T> find(QueryRule queryRule);

    Page find(QueryRule queryRule, int pageNo, int pageSize);

    T findUnique(String key, Object value);

    T findUnique(Map<String, Object> map);

    T findUnique(QueryRule queryRule);

}
