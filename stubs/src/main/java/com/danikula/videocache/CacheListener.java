// Stand-in for danikula's videocache CacheListener (not served by any registry here): told how much
// of a URL's file is in the cache.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
