/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalrarex.text.ios.model_os13;

public final class EmptyHolder {
}
