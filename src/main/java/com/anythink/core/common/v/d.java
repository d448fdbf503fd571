/*
 * Holds public mutable fields and has no behaviour: two strings, a Context held both directly and
 * through a WeakReference, and l, ac, int, n_2 and map values.
 */
package com.anythink.core.common.v;

import android.content.Context;

import com.anythink.core.common.h.ac;
import com.anythink.core.common.h.n_2;
import com.anythink.core.e.l;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class d {
    public String c;
    public String d;
    public Context a;
    /**
     * This reference does not keep the Context from being garbage-collected, unlike field a.
     */
    public WeakReference<Context> b;
    public l e;
    public ac i;
    public int g;
    public n_2 h;
    public Map<String, Object> f;

}
