// Stand-in for the Aviary SDK (com.aviary.android.feather.library.utils.ImageSizes): DecodeUtils.decode
// fills in the size of the image it read.
package com.aviary.android.feather.library.utils;

public class ImageSizes {
    int width, height;
}
