// Stand-in for the 7moor chat SDK's image loader type (not served here).
package com.m7.imkfsdk;

public interface ImageLoader {
}
