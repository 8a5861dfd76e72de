package io.flutter.plugins.qimo;

import com.m7.imkfsdk.ImageLoader;

/**
 * The image loader that KfsUtil hands to the chat SDK. Nothing here asks it to load an image.
 */
public class GlideImageLoader implements ImageLoader {
}
