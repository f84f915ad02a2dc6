package com.torvavex.douyin.main.camera;

/**
 * Holder for the crop step of the profile picture. The profile screen keeps a field of this type
 * and the picture picker does the cropping, so it has no members.
 */
public class CropHelper {
}
