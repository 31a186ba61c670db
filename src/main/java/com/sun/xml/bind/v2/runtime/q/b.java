/*
 * An abstract class b that implements CharSequence and declares no members of its own.
 */
package com.sun.xml.bind.v2.runtime.q;

public abstract class b implements CharSequence {
}
