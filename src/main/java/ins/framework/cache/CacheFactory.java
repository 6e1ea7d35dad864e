/*
 * Maps a numeric cache type to a cache implementation, fetching it by the given name from either
 * the single-process manager or the distributed manager.
 */
package ins.framework.cache;

public class CacheFactory {
    /** 单个缓存对象 **/
    public static final int SINGLETON_CACHE = 1;
    /** 分布式缓存对象 **/
    public static final int DISREUBUTED_CACHE = 2;

    /**
     * 根据不同类型生成不同缓存对象
     * 
     * @param cacheType 单个或分布式
     * @param cacheName 缓存key的前缀，分布式时为集群名称
     * @return CacheService 返回缓存对象
     */
    public static CacheService getIntance(int cacheType, String cacheName) {
        CacheService cacheService = null;
        if (cacheType == SINGLETON_CACHE) {
            cacheService = CacheManager.getIntance(cacheName);
        }
        else if (cacheType == DISREUBUTED_CACHE) {
            cacheService = DistributedCacheManager.getIntance(cacheName);
        }
        else {
            // Any type other than 1 or 2, for example 0, falls back to the single-process cache
            // rather than failing.
            cacheService = CacheManager.getIntance(cacheName);
        }
        return cacheService;
    }
}
