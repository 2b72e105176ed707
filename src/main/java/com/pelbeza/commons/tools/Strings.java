package com.pelbeza.commons.tools;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * @des 字符串工具
 */
public class Strings {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 数字和字母组合, 长度6~16位: at least one digit and one letter, nothing else.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    /**
     * 手机号: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPwdOk(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * A new random id on every call, e.g. "3f1c2a9e-5b7d-4e0a-9c61-2b8f0d4a7e13".
     */
    public static String uniqueID() {
        return UUID.randomUUID().toString();
    }
}
