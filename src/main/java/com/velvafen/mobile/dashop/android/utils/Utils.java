/*
 * Float helpers for money values: comparison within a tolerance, addition and subtraction in
 * decimal, and string tidying.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class Utils {
  /**
   * True when a lies strictly within 0.000001 of b.
   */
  public static boolean floatEquals(float a, float b) {
    return a < b + 0.000001f && a > b - 0.000001f;
  }

  /**
   * Goes through String.valueOf, so each float's shortest decimal form is added: 0.1f and 0.2f add
   * as 0.1 + 0.2 = 0.3.
   */
  public static float addFloats(float a, float b) {
    BigDecimal bd1= new BigDecimal(String.valueOf(a));
    BigDecimal bd2= new BigDecimal(String.valueOf(b));
    return bd1.add(bd2).floatValue();
  }

  public static float subtractFloats(float a, float b) {
    BigDecimal bd1= new BigDecimal(String.valueOf(a));
    BigDecimal bd2= new BigDecimal(String.valueOf(b));
    return bd1.subtract(bd2).floatValue();
  }

  /**
   * "3.0" becomes "3"; "3.5" is unchanged.
   */
  public static String floatToString(float f) {
    String fs = String.valueOf(f);
    if(fs.endsWith(".0")) {
      fs = fs.replace(".0", "");
    } else if(fs.endsWith(".00")) {
      fs = fs.replace(".00", "");
    }

    return fs;
  }

  /**
   * Empty or null becomes "0", ".5" becomes "0.5" and "5." becomes "5".
   */
  public static String normalizeDecimal(String decimal) {
    if(TextUtils.isEmpty(decimal)) {
      decimal = "0";
    } else if(decimal.startsWith(".")) {
      decimal = decimal.replace(".", "0.");
    } else if(decimal.endsWith(".")) {
      decimal = decimal.replace(".", "");
    }

    return decimal;
  }
}
