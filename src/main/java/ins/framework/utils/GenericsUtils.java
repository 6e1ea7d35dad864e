package ins.framework.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 范型工具类
 */
public class GenericsUtils {

    private GenericsUtils() {
    }

    /**
     * 取类声明的范型父类的第一个类型参数, 如 UserDao extends GenericDaoHibernate&lt;User, Long&gt; 得到 User.
     * 
     * @param clazz
     * @return 第一个范型参数, 没有则返回 Object.class
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getSuperClassGenricType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        return (Class<T>) Object.class;
    }
}
