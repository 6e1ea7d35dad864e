/*
 * Generic entity DAO on Spring's HibernateTemplate. Every method takes the entity class explicitly
 * and delegates to the template, and all query methods build a Criteria from a QueryRule through
 * one private helper. Single-property and map lookups become equal rules and end in findUnique
 * with a QueryRule. The paged find runs two queries in one session callback: an unordered row
 * count and an ordered, limited select.
 */
package ins.framework.dao;

import ins.framework.common.Page;
import ins.framework.common.QueryRule;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 基于 Spring HibernateTemplate 的实体 DAO, 由 setSessionFactory 注入 SessionFactory.
 * 写操作须在事务中执行(如调用方的 @Transactional 与 HibernateTransactionManager), 随事务提交.
 */
@SuppressWarnings({ "rawtypes", "deprecation" })
public class EntityDaoHibernate extends HibernateDaoSupport {

    public Object get(Class<?> entityClass, Serializable id) {
        return getHibernateTemplate().get(entityClass, id);
    }

    public boolean exists(Class<?> entityClass, Serializable id) {
        // Loads the whole entity just to test for existence.
        return get(entityClass, id) != null;
    }

    /**
     * 保存对象, 如果已存在则更新记录.
     */
    public void save(Object entity) {
        // saveOrUpdate inserts a transient object and assigns its generated id, or updates one
        // that already has an id.
        getHibernateTemplate().saveOrUpdate(entity);
    }

    public void update(Object entity) {
        getHibernateTemplate().update(entity);
    }

    public void delete(Object entity) {
        getHibernateTemplate().delete(entity);
    }

    public void deleteByPK(Class<?> entityClass, Serializable id) {
        // Loads the row by primary key first, then deletes the loaded object.
        delete(get(entityClass, id));
    }

    /**
     * @return 属性等于该值的唯一对象, 未检索到返回null
     */
    public Object findUnique(Class<?> entityClass, String propertyName, Object value) {
        return findUnique(entityClass, QueryRule.getInstance().addEqual(propertyName, value));
    }

    /**
     * @return 满足所有属性名=属性值的唯一对象, 未检索到返回null
     */
    public Object findUnique(Class<?> entityClass, Map<String, Object> properties) {
        QueryRule queryRule = QueryRule.getInstance();
        // An empty map adds no rules, so the query then covers every row of the entity.
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            queryRule.addEqual(entry.getKey(), entry.getValue());
        }
        return findUnique(entityClass, queryRule);
    }

    /**
     * @return 满足QueryRule的唯一对象, 未检索到返回null
     */
    public Object findUnique(Class<?> entityClass, QueryRule queryRule) {
        // uniqueResult returns null when nothing matches and throws Hibernate's
        // NonUniqueResultException when more than one row does.
        return getHibernateTemplate().execute(s -> criteria(s, entityClass, queryRule, true).uniqueResult());
    }

    public List find(Class<?> entityClass, QueryRule queryRule) {
        return getHibernateTemplate().execute(s -> criteria(s, entityClass, queryRule, true).list());
    }

    /**
     * @param pageNo 页号, 从1开始
     */
    public Page find(Class<?> entityClass, QueryRule queryRule, int pageNo, int pageSize) {
        return getHibernateTemplate().execute(s -> {
            // The count is built without orderings because a row-count projection needs none.
            Long total = (Long) criteria(s, entityClass, queryRule, false)
                    .setProjection(Projections.rowCount()).uniqueResult();
            // A second criteria is needed since the first now carries the projection. Example:
            // pageNo 2 and pageSize 2 skip 2 rows and return rows 3 and 4.
            List rows = criteria(s, entityClass, queryRule, true)
                    .setFirstResult((pageNo - 1) * pageSize).setMaxResults(pageSize).list();
            return new Page(rows, total, pageNo, pageSize);
        });
    }

    /**
     * 由 QueryRule 生成 Criteria, 计数时不加排序.
     */
    private Criteria criteria(Session session, Class<?> entityClass, QueryRule queryRule, boolean ordered) {
        Criteria criteria = session.createCriteria(entityClass);
        for (QueryRule.Rule rule : queryRule.getRules()) {
            String property = rule.getProperty();
            switch (rule.getType()) {
            case QueryRule.EQUAL:
                criteria.add(Restrictions.eq(property, rule.getValue()));
                break;
            // The pattern is passed through unchanged, so the caller supplies wildcards such as %.
            case QueryRule.LIKE:
                criteria.add(Restrictions.like(property, rule.getValue()));
                break;
            case QueryRule.ASC_ORDER:
                if (ordered) {
                    criteria.addOrder(Order.asc(property));
                }
                break;
            // DESC_ORDER and any other unknown type code both end up here as a descending order.
            default:
                if (ordered) {
                    criteria.addOrder(Order.desc(property));
                }
            }
        }
        return criteria;
    }
}
