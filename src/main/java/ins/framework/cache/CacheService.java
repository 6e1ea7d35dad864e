package ins.framework.cache;

/**
 * 
 * 缓存处理接口
 * 
 */
public interface CacheService {

    /**
     * 获取所有缓存key值
     * 
     * @return String[]
     */
    String[] getAllCacheName();

    /**
     * 清除所有缓存参数
     */
    void clearAllCacheManager();

    /**
     * 获取缓存参数
     * @param cacheKey
     *        缓存参数key值
     * @return Object
     */
    Object getCache(String cacheKey);

    /**
     * 设置缓存参数
     * @param cacheKey
     *        缓存参数key值，外部使用时用前缀加上占位符拼成，内部调用时已传入完整key值
     * @param cacheValue
     *        缓存数据，必须为序列化类型
     */
    void putCache(String cacheKey, Object cacheValue);

    /**
     * 根据key值集合清除缓存参数
     * @param cacheKeys
     *        key值集合
     */
    void clearCache(Object... cacheKeys);

    /**
     * 判断是否已经存在该key
     * @param cacheKey
     *        缓存key值
     * @return boolean true：存在 false：不存在
     */
    boolean containsKey(String cacheKey);

    /**
     * 判断是否已经存在该value
     * @param cacheValue
     *        缓存value值
     * @return boolean true：存在 false：不存在
     */
    boolean containsValue(String cacheValue);

    /**
     * 根据key值形成缓存的key
     * @param cacheKeys
     *        不定个key值
     * @return String 缓存的key
     */
    String generateCacheKey(Object... cacheKeys);
}
