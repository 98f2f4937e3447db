/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalbefen.android.models;

public class Lesson_$$ExternalSynthetic0 {
}
