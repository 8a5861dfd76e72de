/*
 * Stand-in for the 7moor chat SDK's image loader type (not served here); nothing here loads an
 * image, so it declares no method.
 */
package com.m7.imkfsdk;

public interface ImageLoader {
}
