/*
 * Declares a final class a_2 implementing k_2, with a public boolean field a, four methods that
 * take string arguments and return an int or a j.a_2, and an inner class a_3 whose methods return
 * a_3 or take an i_2 or c.
 */
package com.sun.xml.bind.v2.runtime.q;

import com.sun.xml.bind.v2.runtime.i_2;
import com.sun.xml.bind.v2.runtime.k_2;

public final class a_2 implements k_2 {
   public boolean a;

   public int b(String first, String second, boolean flag) {
      throw null;
   }

   public int c(String value) {
      throw null;
   }

   public com.sun.xml.bind.j.a_2 d() {
      throw null;
   }

   public int e(String first, String second) {
      throw null;
   }

   public final class a_3 {
      public a_3 b() {
         throw null;
      }

      public a_3 c() {
         throw null;
      }

      public void d(i_2 context, Object value) {
         throw null;
      }

      public void e(c visitor, Object value) {
         throw null;
      }

      public void a(c visitor) {
         throw null;
      }
   }
}
