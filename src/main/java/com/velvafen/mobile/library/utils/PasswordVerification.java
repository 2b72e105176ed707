package com.velvafen.mobile.library.utils;

import android.text.TextUtils;

/** A password is made of visible ASCII characters only: letters, digits and symbols. */
public class PasswordVerification {
    public static boolean isCorrect(String password) {
        return !TextUtils.isEmpty(password) && password.matches("[\\x21-\\x7e]+");
    }
}
