/*
 * Abstract hook base whose beforeHookedMethod does nothing unless a subclass overrides it.
 */
package de.robv.android.xposed;

public abstract class a_2 extends l6.b_2 {
    public abstract class b_2 {

    }

    public abstract static class a_3 extends l6.b_2.a_2 {

    }

    public void beforeHookedMethod(a_3 param) throws Throwable {

    }
}
