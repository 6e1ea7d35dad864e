/*
 * Keeps an in-memory key-value cache per name. getIntance hands out one shared CacheManager per
 * name, creating it on the first request, and every read, write and clear goes straight to that
 * instance's map. generateCacheKey prefixes keys with the name, but the other methods take keys as
 * given, so keys built any other way are stored too. Subclasses supply their own map through the
 * protected constructor.
 */
package ins.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单机缓存，每个名称一个实例，名称为缓存key的前缀
 */
public class CacheManager implements CacheService {
    /**
     * computeIfAbsent on a ConcurrentHashMap makes concurrent first calls for one name end up with
     * the same instance.
     */
    private static final Map<String, CacheManager> INSTANCES = new ConcurrentHashMap<>();

    /** 缓存key的前缀 */
    protected final String cacheName;
    /** 缓存数据 */
    protected final Map<String, Object> cache;

    protected CacheManager(String cacheName, Map<String, Object> cache) {
        this.cacheName = cacheName;
        this.cache = cache;
    }

    /**
     * 取名称对应的缓存
     * @param cacheName 缓存key的前缀
     * @return CacheManager
     */
    public static CacheManager getIntance(String cacheName) {
        return INSTANCES.computeIfAbsent(cacheName, n -> new CacheManager(n, new ConcurrentHashMap<>()));
    }

    /**
     * Returns the keys currently held by this instance, not the names of caches; an empty cache
     * gives an empty array.
     */
    public String[] getAllCacheName() {
        return cache.keySet().toArray(new String[0]);
    }

    /**
     * Empties only this instance's map; instances for other names keep their entries.
     */
    public void clearAllCacheManager() {
        cache.clear();
    }

    public Object getCache(String cacheKey) {
        return cache.get(cacheKey);
    }

    public void putCache(String cacheKey, Object cacheValue) {
        cache.put(cacheKey, cacheValue);
    }

    /**
     * Keys that are not present are ignored, and calling with no arguments removes nothing.
     */
    public void clearCache(Object... cacheKeys) {
        for (Object cacheKey : cacheKeys) {
            cache.remove(cacheKey);
        }
    }

    public boolean containsKey(String cacheKey) {
        return cache.containsKey(cacheKey);
    }

    public boolean containsValue(String cacheValue) {
        return cache.containsValue(cacheValue);
    }

    /** 前缀与各key值以"_"相连，如 prefix_a_1 */
    public String generateCacheKey(Object... cacheKeys) {
        // Example: name code with keys user and 1 gives code_user_1; with no keys the result is
        // just the name.
        StringBuilder key = new StringBuilder(cacheName);
        for (Object cacheKey : cacheKeys) {
            key.append('_').append(cacheKey);
        }
        return key.toString();
    }
}
