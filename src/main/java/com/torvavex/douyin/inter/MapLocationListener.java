package com.torvavex.douyin.inter;

import com.amap.api.location.AMapLocation;

/**
 * Receives the result of CuckooApplication.startlocation.
 */
public interface MapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
