/* Stand-in for CacheRepositoryImpl (persistence and query library): a cache repository; this replacement caches nothing and reads the database each time. */
package com.adventnet.persistence.cache;

public class CacheRepositoryImpl {
}
