/*
 * Typed facade over EntityDaoHibernate: each method forwards to the inherited untyped operation,
 * supplying the stored entity class and casting the result to T. The entity class is fixed at
 * construction. It is either read from the subclass's generic superclass declaration or passed in
 * explicitly, and every lookup depends on it being set.
 */
package ins.framework.dao;

import ins.framework.common.Page;
import ins.framework.common.QueryRule;
import ins.framework.utils.GenericsUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * GenericDao 基于 Hibernate 实现类
 * 实现更细粒度的查询
 * 以及范型参数, 避免强制转换
 * 
 */
@SuppressWarnings("unchecked")
public class GenericDaoHibernate<T extends Serializable, PK extends Serializable> extends EntityDaoHibernate implements GenericDao<T, PK> {

    protected Class<T> entityClass;

    /**
     * 实体类型取自子类声明的范型参数
     */
    public GenericDaoHibernate() {
        // Reads T from the generic superclass of the runtime class, which works only for a
        // subclass such as UserDao extends GenericDaoHibernate<User, Long>. Creating the class
        // directly leaves no declared type argument to read.
        entityClass = GenericsUtils.getSuperClassGenricType(getClass());
    }

    /**
     * @param persistentClass
     */
    public GenericDaoHibernate(Class<T> persistentClass) {
        this.entityClass = persistentClass;
    }

    /**
     * 获取 PersistentClass
     * 
     * @param id
     * @return AbstractEntity
     */
    public T get(PK id) {
        // The cast is unchecked under erasure, so a result of another type surfaces as
        // ClassCastException only where the caller uses it.
        return (T) super.get(this.entityClass, id);
    }

    /**
     * 判断对象是否存在.
     * 
     * @param id
     * @return boolean
     */
    public boolean exists(PK id) {
        return super.exists(entityClass, id);
    }

    public void deleteByPK(PK id) {
        super.deleteByPK(entityClass, id);
    }

    /**
     * 根据属性名和属性值查询对象.
     * @param propertyName 属性名.
     * @param value 属性值.
     */
    public T findUnique(String propertyName, Object value) {
        return (T) super.findUnique(entityClass, propertyName, value);
    }

    /**
    * 根据查询配置(QueryRule)查询唯一对象.
    * 
    * @param queryRule
    * @return 满足QueryRule条件的唯一对象
    */
    public T findUnique(QueryRule queryRule) {
        return (T) super.findUnique(entityClass, queryRule);
    }

    /**
    * 根据属性名=属性值Map查询唯一对象.
    * 
    * @return 满足所有属性名=属性值的唯一对象 未检索到返回null
    */
    public T findUnique(Map<String, Object> properties) {
        return (T) super.findUnique(entityClass, properties);
    }

    /**
     * 根据查询配置(QueryRule)查询对象列表.
     */
    public List<T> find(QueryRule queryRule) {
        return super.find(entityClass, queryRule);
    }

    public Page find(QueryRule queryRule, int pageNo, int pageSize) {
        return super.find(entityClass, queryRule, pageNo, pageSize);
    }

    public void update(T obj) {
        super.update(obj);
    }
    
}
