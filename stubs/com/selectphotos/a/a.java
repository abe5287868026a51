// Stand-in for a class of closed code that no registry serves: WN_BaseWebLoader calls a() in
// onResume, and nothing tells what it does, so here it does nothing.
package com.selectphotos.a;

public class a {

    public static void a() {
    }
}
