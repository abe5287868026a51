// Stand-in for a class of closed code that no registry serves: WN_BaseWebLoader calls a() in
// onCreate, and nothing tells what it does, so here it does nothing.
package com.quaralia.c;

public class a {

    public void a() {
    }
}
