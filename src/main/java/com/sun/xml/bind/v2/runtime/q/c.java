/*
 * Interface c has six callbacks that receive text as a String or b, a name given as an int and two
 * strings, or i_2 values.
 */
package com.sun.xml.bind.v2.runtime.q;

import com.sun.xml.bind.v2.runtime.i_2;

public interface c {
   void e(String value, boolean isTextNode);

   void c(b text, boolean isTextNode);

   void b(int nsUri, String prefix, String localName);

   void a(i_2 runtimeName);

   void d(i_2 runtimeName);

   void f();
}
