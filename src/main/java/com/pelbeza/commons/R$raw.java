package com.pelbeza.commons;

/**
 * Raw resource ids, opened with Resources.openRawResource. imdada is set in the static block, so
 * it is not inlined into callers.
 */
public final class R$raw {
    public static final int beep = 2131034112;
    public static final int imdada;
    public static final int realm_properties = 2131034118;

    static {
        imdada = 2131034113;
    }
}
