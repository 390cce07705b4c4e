/*
 * getTransformation wraps the field's text in a sequence that keeps a reference to it, so its
 * length always follows the source while every character, sub-range and string form reads as '*'.
 */
package com.bridebex.sts.helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password field as "*" instead of the system's dot.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    public AsteriskPasswordTransformationMethod() {
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskSequence(source);
    }

    private static class AsteriskSequence implements CharSequence {
        private final CharSequence source;

        AsteriskSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A sub-range stays masked because it wraps the matching slice of the source, so
            // subSequence(1, 4) of "secret" has length 3 and reads "***".
            return new AsteriskSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                builder.append('*');
            }
            return builder.toString();
        }
    }
}
