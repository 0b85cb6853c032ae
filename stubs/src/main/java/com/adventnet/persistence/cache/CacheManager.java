/* Stand-in for CacheManager (persistence and query library): holds the cache repository set at start. */
package com.adventnet.persistence.cache;

public class CacheManager {
    private static CacheRepositoryImpl repository;

    public static void setCacheRepository(CacheRepositoryImpl cacheRepository) {
        repository = cacheRepository;
    }

    public static CacheRepositoryImpl getCacheRepository() {
        return repository;
    }
}
